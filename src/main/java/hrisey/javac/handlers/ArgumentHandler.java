/*
 * Lombok javac handler for @Argument that generates nothing. It removes the annotation and its
 * import from the compilation unit, so the marker leaves no reference in the code that javac goes
 * on to compile.
 */
package hrisey.javac.handlers;

import com.sun.tools.javac.tree.JCTree;

import hrisey.Argument;

import lombok.core.AnnotationValues;
import lombok.javac.JavacAnnotationHandler;
import lombok.javac.JavacNode;
import lombok.javac.handlers.JavacHandlerUtil;

public class ArgumentHandler extends JavacAnnotationHandler<Argument> {

	@Override
	public void handle(AnnotationValues<Argument> annotation, JCTree.JCAnnotation ast, JavacNode annotationNode) {
			JavacHandlerUtil.deleteAnnotationIfNeccessary(annotationNode, Argument.class);
			JavacHandlerUtil.deleteImportFromCompilationUnit(annotationNode, Argument.class.getName());
	}

}
