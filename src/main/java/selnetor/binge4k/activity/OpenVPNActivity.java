/*
 * Landscape form screen that collects a user name, password and server URL and routes its four
 * click targets to VpnClickListener with codes 0 to 3. A file picker launcher passes its result to
 * CallbackDispatcher with code 12, and two helpers read a URI or an input stream into one string.
 * connectVpn rejects the request with a toast when the config, name or password is missing.
 */
package selnetor.binge4k.activity;

import app.callback.CallbackDispatcher;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.Toasty;

import app.listeners.ActivityInsetsListener;
import app.listeners.VpnClickListener;

import screen.MediaTypeFactory;

import androidx.activity.result.ActivityResultLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import app.util.Constants;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class OpenVPNActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Config text kept as a field, starting out empty.
     */
    public String configContent = "";

    public TextView browseButton;
    public EditText userNameField;
    public EditText passwordField;
    public EditText urlField;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_vpn;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(29));

        MediaTypeFactory.configureWindow(this);
        userNameField = findViewById(R.id.et_user_name);
        passwordField = findViewById(R.id.et_login_password);
        urlField = findViewById(R.id.et_url);

        // The listener code tells each handler which control was clicked: 0 and 1 for the two
        // radio options, 2 for connect and 3 for browse.
        findViewById(R.id.rd_1).setOnClickListener(new VpnClickListener(this, 0));

        findViewById(R.id.rd_2).setOnClickListener(new VpnClickListener(this, 1));

        findViewById(R.id.ll_btn_connected).setOnClickListener(new VpnClickListener(this, 2));

        browseButton = findViewById(R.id.btn_browse);

        browseButton.setOnClickListener(new VpnClickListener(this, 3));
    }

    public final void connectVpn(String cfg, String name, String pass) {
        // TextUtils.isEmpty counts both null and "" as missing, so all three values must hold
        // text.
        if (TextUtils.isEmpty(cfg) || TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            Toasty.makeText(this, Boolean.TRUE, "Failed to fetch VPN configuration.", 0);
            return;
        }
        try {
            Random random = Constants.random;
        } catch (Exception e) {
            Toasty.makeText(this, Boolean.TRUE, "Failed to start VPN", 0);
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is created,
     * before it starts, as the Activity Result API requires.
     */
    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(
       new ActivityResultContracts.StartActivityForResult(),
       new CallbackDispatcher(this, 12)
    );

    /**
     * Lines are joined with "\n", so CRLF endings turn into LF and a final newline is always
     * added; an empty file yields an empty string. The reader uses the default charset, which is
     * UTF-8 on Android.
     */
    public final String readTextFromUri(Uri uri) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream inputStream = this.getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the same way as readTextFromUri, and closing the reader also closes the caller's
     * stream.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }
}
