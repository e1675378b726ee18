/*
 * Checks the project's Lombok handler for hrisey.Argument from outside the test JVM. sample()
 * writes a one-class source that uses @Argument. delombok runs Lombok's launcher in a child JVM,
 * which is compared with and without the handler on its classpath. A separate javac run compiles
 * the sample with Lombok and the handler as processors. Each child uses the running JDK's tools,
 * shares this process's console, and must exit with 0.
 */
package hrisey.javac.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Runs Lombok as a build would, in its own JVM, with and without the project's built handler.
 */
public class ArgumentHandlerTest {

    /**
     * Resolves to the jar or directory that holds lombok.Lombok, taken from the class's code
     * source, so it matches the Lombok this test was compiled against.
     */
    private static final String LOMBOK = lombok.Lombok.class.getProtectionDomain().getCodeSource().getLocation().getPath();
    /**
     * Resolved against the working directory, so the tests expect to run from the project root
     * after the handler is built.
     */
    private static final String HANDLER = new File("target/classes").getAbsolutePath();

    @Test
    public void delombokDropsArgumentOnlyWithTheHandler() throws Exception {
        Path src = sample();
        String withHandler = delombok(src, LOMBOK + File.pathSeparator + HANDLER);
        // With the handler, the field stays but the annotation and its import disappear, so no
        // "Argument" text remains.
        assertTrue(withHandler, withHandler.contains("String title;"));
        assertFalse(withHandler, withHandler.contains("Argument"));

        String without = delombok(src, LOMBOK);
        // Without the handler, Lombok leaves both the annotation and its import untouched.
        assertTrue(without, without.contains("@Argument") && without.contains("import hrisey.Argument;"));
    }

    @Test
    public void classUsingArgumentCompilesWithLombokAndTheHandler() throws Exception {
        Path src = sample();
        Path out = Files.createTempDirectory("classes");
        // hrisey.Argument is on the classpath so the source resolves, and the processor path
        // carries Lombok plus the handler.
        assertEquals(0, run(javaTool("javac"), "-cp", HANDLER, "-processorpath", LOMBOK + File.pathSeparator + HANDLER,
                "-d", out.toString(), src.resolve("sample/Screen.java").toString()));
        assertTrue(Files.exists(out.resolve("sample/Screen.class")));
    }

    private static Path sample() throws Exception {
        Path src = Files.createTempDirectory("src");
        Files.createDirectories(src.resolve("sample"));
        Files.write(src.resolve("sample/Screen.java"), Arrays.asList("package sample;", "",
                "import hrisey.Argument;", "", "public class Screen {", "    @Argument", "    String title;", "}"));
        return src;
    }

    private static String delombok(Path src, String classPath) throws Exception {
        Path out = Files.createTempDirectory("delombok");
        assertEquals(0, run(javaTool("java"), "-cp", classPath, "lombok.launch.Main", "delombok",
                "--classpath", HANDLER, src.toString(), "-d", out.toString()));
        return new String(Files.readAllBytes(out.resolve("sample/Screen.java")));
    }

    private static String javaTool(String name) {
        // Uses java.home of the running JVM, so each child runs on the same JDK as the test.
        return new File(System.getProperty("java.home"), "bin/" + name).getPath();
    }

    private static int run(String... command) throws Exception {
        // inheritIO sends the child's output to this console. waitFor blocks until the child ends
        // and returns its exit code.
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }
}
