package com.elroro.progress.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import backend.BackendStub;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: the backend stand-in on the port that
 * api_base_url names, the scanner's port on a temporary file, and helpers that wait for the
 * main looper while the network and the scanner answer.
 */
public class Journey {

    public final File reports;
    public final File scannerPort;
    private HttpServer backend;

    public Journey() throws IOException {
        reports = File.createTempFile("reports", ".jsonl");
        scannerPort = File.createTempFile("scanner", ".port");
        System.setProperty("ixrorex.scanner.port", scannerPort.getPath());
        startBackend();
    }

    public void startBackend() throws IOException {
        backend = BackendStub.start(8765, new File("stubs/backend-data.json"), reports);
    }

    public void stopBackend() {
        backend.stop(0);
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for `from` to start an activity of that class and opens it with the intent given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = awaitStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent awaitStarted(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Hands the result that `child` finished with back to `parent`, as the system does. */
    public static void returnResult(Activity parent, Activity child) {
        await(child::isFinishing);
        ShadowActivity shadowChild = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadowChild.getResultCode(), shadowChild.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes the barcode to the scanner's port, as the scanner does once triggered. */
    public void scan(String barcode) throws IOException {
        try (FileOutputStream out = new FileOutputStream(scannerPort, true)) {
            out.write(barcode.getBytes(StandardCharsets.UTF_8));
        }
    }

    public List<String> reportLines() throws IOException {
        return Files.readAllLines(reports.toPath());
    }

    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void clickRow(RecyclerView recyclerView, int position) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
