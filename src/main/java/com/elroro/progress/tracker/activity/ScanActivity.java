package com.elroro.progress.tracker.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.R;
import com.ixrorex.device.DeviceInfo;
import com.ixrorex.device.DeviceManage;
import com.ixrorex.scanner.ScannerHelper3501;
import com.ixrorex.utils.HandlerMessage;

import java.io.IOException;

/**
 * Returns one scanned value to the caller through setResult and then finishes. The value is a
 * barcode or QR code from the serial scanner, an ID read from a MifareClassic card, or text typed
 * into the input field. Each result carries EXTRA_SCAN_RESULT and echoes back the caller's
 * EXTRA_SCAN_METHOD.
 */
public class ScanActivity extends AppCompatActivity {

    public static final String EXTRA_DESCRIPTION = "key_description";
    public static final String EXTRA_ICON = "key_icon";
    public static final String EXTRA_SCAN_METHOD = "key_scan_method";

    // Use these constants to determine which of the scan methods was selected by the user
    public static final String EXTRA_NFC_CARD = "key_nfc_card";
    public static final String EXTRA_BAR_OR_QR = "key_bar_or_qr";

    // This key is used for storing the scan result string
    public static final String EXTRA_SCAN_RESULT = "key_scan_result";

    @BindView(R.id.input) EditText input;
    @BindView(R.id.icon) ImageView iconImageView;
    @BindView(R.id.description) TextView descriptionTextView;

    private Unbinder unbinder;

    // fields required to process contact less card
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFilters;
    private String[][] techList;

    /**
     * Static, so every instance shares them. devInfo is looked up once, when the class is loaded.
     */
    public static ScannerHelper3501 scanner = null;
    public static DeviceInfo devInfo = DeviceManage.getDevInfo("PDA3501");

    private Handler nfcHandler;

    private boolean isNews = true;
    // key A of the card sector holding the user id
    private byte[] password = new byte[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        unbinder = ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();

        // The mode is chosen by which key is present, not by its value. If neither key is present,
        // only manual entry through the icon is set up. The starting intent must carry extras.
        if (extras.containsKey(EXTRA_BAR_OR_QR)) {
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Only scanner data messages produce a result; any other message from the
                    // helper is ignored.
                    if (msg.what == HandlerMessage.SCANNER_DATA_MSG) {
                        Intent data = new Intent();
                        data.putExtra(EXTRA_SCAN_RESULT, msg.obj.toString());
                        data.putExtra(EXTRA_SCAN_METHOD, extras.getString(EXTRA_SCAN_METHOD));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            };

            // The model is opened before the helper is created on its serial port and baud rate.
            devInfo.openModel();

            scanner = new ScannerHelper3501(devInfo.getScannerSerialport(), devInfo.getScannerBaudrate(), handler);

            scanner.scan();
        } else if (extras.containsKey(EXTRA_NFC_CARD)) {

            // Every message posted here is treated as a card result. Only setDataToSend posts to
            // this handler.
            nfcHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_SCAN_RESULT, msg.obj.toString());
                    data.putExtra(EXTRA_SCAN_METHOD, extras.getString(EXTRA_SCAN_METHOD));
                    setResult(RESULT_OK, data);
                    finish();
                }
            };

            nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            // A device without an NFC reader has no adapter. Calling finish() inside onCreate means
            // onResume never runs, so foreground dispatch is not enabled while pendingIntent is
            // still unset.
            if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
                Toast.makeText(this, R.string.nfc_not_enabled, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // SINGLE_TOP delivers the tag intent to onNewIntent of this instance instead of
            // starting a new activity.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            IntentFilter nfcFilter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
            nfcFilter.addCategory("*/*");
            intentFilters = new IntentFilter[] {nfcFilter};

            // Each inner array is one alternative, so a tag supporting either MifareClassic or
            // NfcA is dispatched here. processIntent still rejects tags that do not list
            // MifareClassic.
            techList = new String[][] {new String[] {MifareClassic.class.getName()},
                new String[] {NfcA.class.getName()}};
        }

        // This runs in every mode. getInt returns 0 when EXTRA_ICON is absent.
        int icon = extras.getInt(EXTRA_ICON);
        iconImageView.setImageResource(icon);

        String description = extras.getString(EXTRA_DESCRIPTION);
        descriptionTextView.setText(description);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only tech-discovered intents are read as cards; other intents are ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            processIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nfcAdapter != null) {
            // Foreground dispatch is allowed only while the activity is resumed, so it is paired
            // with the disable call in onPause. nfcAdapter stays null outside card mode.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techList);
        }

        // This covers an activity launched directly by a tag intent. isNews limits it to the first
        // resume, so later resumes do not read the same launch intent again.
        if (isNews && NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
            processIntent(getIntent());
            isNews = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner opened in barcode mode is powered off and its port closed, so it no longer
        // holds this activity's handler.
        if (scanner != null) {
            scanner.Close();
            scanner = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.icon)
    public void onIconClicked() {
        Bundle extras = getIntent().getExtras();

        Intent data = new Intent();
        data.putExtra(EXTRA_SCAN_RESULT, input.getText().toString());
        data.putExtra(EXTRA_SCAN_METHOD, extras.getString(EXTRA_SCAN_METHOD));
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        onBackPressed();
    }

    // methods required for processing contact less cards
    private String bytesToHexString(byte[] src) {
        // Returns lowercase hex, two characters per byte, or null for null or empty input. For
        // example, {0x1A, 0x05} gives "1a05".
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (int i = 0; i < src.length; ++i) {
            // The byte is sign-extended before >>>, and the mask keeps only the high nibble. For
            // example, (byte) 0xF3 gives 'f' and then '3'.
            buffer[0] = Character.forDigit((src[i] >>> 4) & 0x0F, 16);
            buffer[1] = Character.forDigit(src[i] & 0x0F, 16);
            stringBuilder.append(buffer);
        }
        return stringBuilder.toString();
    }

    private String fetchId(String input) {
        StringBuilder userCode = new StringBuilder();
        // Takes characters 1, 3, 5, 7 and 9, which are the low nibbles of the first five bytes.
        // For example, "0102030405…" gives "12345". The input must have at least 10 characters; a
        // 16-byte block gives 32.
        for (int i = 1; i < 10; i+=2) {
            char c = input.charAt(i);
            userCode.append(c);
        }
        return userCode.toString();
    }

    private void setDataToSend(String dataStr) {
        // Only obj is read by nfcHandler; what is left at 0.
        Message msg = new Message();
        msg.obj = dataStr;
        nfcHandler.sendMessage(msg);
    }

    private void processIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        String[] techList = tag.getTechList();
        boolean haveMifareClassic = false;
        for (String tech : techList) {
            // This is a substring match on the tech class names reported by the tag. The flag is
            // set only when a MifareClassic tech is listed.
            if (tech.contains("MifareClassic")) {
                haveMifareClassic = true;
                break;
            }
        }

        if (!haveMifareClassic) {
            Toast.makeText(this, "this card type is not MifareClassic", Toast.LENGTH_LONG).show();
            return;
        }

        MifareClassic mfc = MifareClassic.get(tag);
        try {
            // Block 4 is the first block of sector 1 (blocks 4–7), which is the sector
            // authenticated below.
            int blockIndex = 4;
            mfc.connect();
            // readBlock needs the containing sector to be authenticated first. If authentication
            // fails, nothing is sent and the activity stays open for another tap.
            boolean auth = mfc.authenticateSectorWithKeyA(1, password);
            if (auth) {
                byte[] data = mfc.readBlock(blockIndex);
                String dataStr = fetchId(bytesToHexString(data));
                if (dataStr.length() > 0) {
                    setDataToSend(dataStr);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection is closed on every path so the tag can be connected again on the next
            // tap.
            try {
                if (mfc != null) {
                    mfc.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
