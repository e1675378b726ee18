package com.elroro.progress.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import backend.BackendStub;

import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;
import com.sun.net.httpserver.HttpServer;

import nfc.ShadowMifareClassicCard;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: the backend stand-in on the port that
 * api_base_url names, the scanner's port on a temporary file, and helpers that wait for the
 * main looper while the network and the scanner answer.
 */
public class Journey extends ExternalResource {

    public File reports;
    public File scannerPort;
    private HttpServer backend;

    @Override
    protected void before() throws IOException {
        reports = File.createTempFile("reports", ".jsonl");
        scannerPort = File.createTempFile("scanner", ".port");
        System.setProperty("ixrorex.scanner.port", scannerPort.getPath());
        // the handheld has an NFC reader, turned on
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        startBackend();
    }

    public void startBackend() throws IOException {
        backend = BackendStub.start(8765, new File("stubs/backend-data.json"), reports);
    }

    public void stopBackend() {
        backend.stop(0);
    }

    @Override
    protected void after() {
        stopBackend();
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

    /**
     * Holds a card with this key A and block 4 to the reader and delivers its tag to the scan
     * screen as the system does, with a tech-discovered intent.
     */
    public static void tapCard(Activity scan, byte[] keyA, byte[] block4, int... techs) {
        ShadowMifareClassicCard.hold(keyA, Collections.singletonMap(4, block4));
        Bundle[] extras = new Bundle[techs.length];
        Arrays.fill(extras, new Bundle());
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, techs, extras, 0L);
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        ReflectionHelpers.callInstanceMethod(scan, "onNewIntent", ClassParameter.from(Intent.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static final int[] MIFARE_CLASSIC = {TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC};

    /** Block 4 of a card whose badge id, read by fetchId, is the five digits given. */
    public static byte[] badgeBlock(int... digits) {
        byte[] block = new byte[16];
        for (int i = 0; i < digits.length; i++) {
            block[i] = (byte) digits[i];
        }
        return block;
    }

    /** The extras that ConfirmVendorActivity hands on: the stand-in's worker 7, site 3, vendor 11. */
    public static Intent withChosenVendor(Intent intent) {
        Worker worker = new Worker();
        worker.setId(7);
        worker.setName("Alice Walker");
        Site.Vendor vendor = new Site.Vendor();
        vendor.setId(11);
        vendor.setName("Clean Cars Ltd");
        vendor.setServiceCodes(Arrays.asList(code(101L, "Full wash", "SC-WASH"), code(102L, "Interior vacuum", "SC-VAC")));
        Site site = new Site();
        site.setSiteId(3);
        site.setSiteName("North Depot");
        site.setVendors(Collections.singletonList(vendor));
        return intent.putExtra(Navigator.EXTRA_WORKER, worker).putExtra(Navigator.EXTRA_SITE, site)
                .putExtra(Navigator.EXTRA_VENDOR, vendor);
    }

    private static Site.ServiceCode code(Long id, String name, String serviceCode) {
        Site.ServiceCode code = new Site.ServiceCode();
        code.setId(id);
        code.setName(name);
        code.setServiceCode(serviceCode);
        return code;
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
