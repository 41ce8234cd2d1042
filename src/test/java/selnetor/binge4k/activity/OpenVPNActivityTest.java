/*
 * Tests the VPN screen in two ways. First, the config data is changed so that is_oven reads true.
 * Sign-in must then show its VPN button, which opens OpenVPNActivity. There, a profile URL with
 * credentials is imported, and configContent is polled until it fills. Second, a temporary file
 * with CRLF line ends is returned as the chooser's result; the stored content must use plain
 * newlines, and a success toast must appear.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** With the panel's VPN switch on, sign-in offers the VPN screen, which imports a profile by its URL. */
public class OpenVPNActivityTest extends AppTest {
    @Test
    public void theVpnScreenImportsAProfileFromItsUrl() throws Exception {
        // The is_oven line is switched from false to true before the launcher runs, so the sign-in
        // screen below sees the VPN switch on.
        stubData("config.tsv", "is_oven\tfalse", "is_oven\ttrue");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("from", "xtream")).setup().get();
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_vpn).getVisibility());
        signIn.findViewById(R.id.btn_vpn).performClick();
        Intent vpn = nextScreen();
        assertEquals(OpenVPNActivity.class.getName(), vpn.getComponent().getClassName());

        OpenVPNActivity screen = Robolectric.buildActivity(OpenVPNActivity.class, vpn).setup().get();
        // The rd_2 choice is made first, then the credentials and profile URL are filled in, and
        // only then does the connect button start the import.
        screen.findViewById(R.id.rd_2).performClick();
        screen.userNameField.setText("vpnuser");
        screen.passwordField.setText("vpnpass");
        screen.urlField.setText("https://media-portal.example/uploads/client.ovpn");
        screen.findViewById(R.id.ll_btn_connected).performClick();
        // The fetch runs off the main thread, so the loop sleeps and drains the looper until
        // configContent fills or 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10000; screen.configContent.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each line of the imported profile, the last one included, ends in a single newline.
        assertEquals("client\ndev tun\nproto udp\nremote vpn.example 1194\n", screen.configContent);
    }

    @Test
    public void aPickedProfileFileIsImported() throws Exception {
        File profile = File.createTempFile("client", ".ovpn");
        // The file has CRLF endings and no final newline; the check below expects plain newlines
        // and a trailing one.
        Files.writeString(profile.toPath(), "client\r\nremote vpn.example 1194");
        OpenVPNActivity screen = Robolectric.buildActivity(OpenVPNActivity.class).setup().get();
        screen.browseButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the picked file's URI as the chooser's result, as the system would after a
        // choice.
        shadowOf(screen).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(profile)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("client\nremote vpn.example 1194\n", screen.configContent);
        assertEquals(screen.getString(R.string.added_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
