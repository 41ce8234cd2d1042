/*
 * Routes many unrelated callbacks through one listener object. Each instance pairs an owner with
 * an integer kind, and each interface method casts the owner to the type that kind implies, then
 * does that caller's work. Decoder buffer releases go back to a pool or to the owning decoder, and
 * activity results handle a permission grant, a picked video or a VPN config file. The other
 * callbacks update settings screens, EPG lists and profile sign-in, notify player listeners, and
 * handle trial and activation-code replies. The kind must match the owner's real type, since every
 * branch casts without checking.
 */
package app.callback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.FormatUtils;
import androidx.victortech.utils.EncrypterUtils;
import androidx.victortech.utils.NetworkUtils;

import app.callback2.ServerRequest;
import app.events.SeriesListener;
import app.interfaces.EpgListener;
import app.model.UserProfile;
import app.model.UserSession;
import callback.LoginCallback;
import navigation.Navigator;
import app.dialogs.DialogCallback;
import app.dialogs.PasswordPrompt;
import app.dialogs.SelectionListener;
import app.dialogs.ValueListener;
import app.dialogs.WelcomeDialog;
import prefs.ActivityDialog;
import app.listeners.ScreenLoadTask;
import app.listeners.VpnToastTask;
import app.media.AppDataHelper;
import app.media.Dispatcher;
import app.models.EpgEntry;
import app.models.StreamItem;
import app.models.ProfileItem;
import okhttp3.RequestBody;
import app.tasks.ProfileRequest;
import store.DateStore;
import app.ui.adapters.OnItemClickListener;
import app.ui.adapters.MultiTypeAdapter;
import app.ui.callbacks.BitmapColorCallback;
import app.util.Constants;

import java.util.Random;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.EPGOneActivity;
import selnetor.binge4k.activity.EPGTwoActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;
import selnetor.binge4k.activity.ManageCategoriesActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.OpenVPNActivity;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.SettingAutomationActivity;
import selnetor.binge4k.activity.SettingUIActivity;
import selnetor.binge4k.activity.SignInCodeActivity;
import selnetor.binge4k.activity.TrialAccountActivity;
import selnetor.binge4k.activity.UsersListActivity;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.ui.VibeUIActivity;

/**
 * Implements every interface so the same class can be handed to whichever API needs a callback.
 * Only the methods that fit the constructed kind and owner work for a given instance; a method
 * whose cast doesn't fit throws ClassCastException.
 */
public final class CallbackDispatcher implements DecoderOutputBuffer.Owner, androidx.activity.result.ActivityResultCallback, OnItemClickListener, DialogCallback, PasswordPrompt, SelectionListener, androidx.palette.graphics.Palette.PaletteAsyncListener, ValueListener, ListenerSet.Event, SeriesListener, LoginCallback, EpgListener {
   // Selects which of the bundled callbacks this instance serves.
   public final int kind;
   /**
    * The object the callback acts on. Its runtime type follows from kind, e.g. an OutputBufferPool
    * for kind 0, a DownloadActivity for kind 4, or an AudioAttributes payload for kind 27.
    */
   public final Object owner;

   /**
    * Both values are fixed for the instance's life; the dispatcher holds no other state.
    */
   public CallbackDispatcher(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
      switch (this.kind) {
         case 0:
            ReusableBuffer buffer = (ReusableBuffer) outputBuffer;
            // Cleared before it re-enters the pool, so the next user of the buffer starts without
            // the previous contents.
            buffer.clear();
            ((OutputBufferPool)this.owner).buffers.add(buffer);
            return;
         case 1:
            MpeghDecoder.c((MpeghDecoder)this.owner, (SimpleDecoderOutputBuffer)outputBuffer);
            return;
         case 23:
            ((Gav1Decoder)this.owner).c((VideoDecoderOutputBuffer)outputBuffer);
            return;
         default:
            ((IamfDecoder)this.owner).releaseOutputBuffer((SimpleDecoderOutputBuffer)outputBuffer);
      }
   }

   @Override
   public void onActivityResult(Object result) {
      switch (this.kind) {
         case 4: {
            DownloadActivity activity = (DownloadActivity) this.owner;
            int defaultCode = DownloadActivity.DEFAULT_CODE;
            // Boolean.TRUE.equals treats a null result the same as a refusal, so only an explicit
            // true counts as granted.
            boolean granted = Boolean.TRUE.equals((Boolean) result);
            if (granted) {
               ScreenLoadTask task = new ScreenLoadTask(activity, 4);
               task.execute(null);
               Toast.makeText(activity, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
               Toast.makeText(activity, activity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
            }
            return;
         }
         case 15: {
            // The video picked in the system picker plays as a tap on a listed video does: its
            // media store title and path go to the player as a local video. A cancelled pick
            // does nothing.
            LocalStorageActivity activity = (LocalStorageActivity) this.owner;
            androidx.activity.result.ActivityResult picked = (androidx.activity.result.ActivityResult) result;
            // -1 is Activity.RESULT_OK. A cancelled pick or a result without an Intent skips the
            // lookup entirely.
            if (picked.getResultCode() == -1 && picked.getData() != null) {
               String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA};
               // The projection order fixes the columns: 0 is the title and 1 is the file path.
               // try-with-resources closes the cursor. A null cursor or a URI with no row starts
               // nothing.
               try (Cursor cursor = activity.getContentResolver().query(picked.getData().getData(), projection, null, null, null)) {
                  if (cursor != null && cursor.moveToFirst()) {
                     Intent intent = new Intent(activity, ExoPlayerActivity.class);
                     intent.putExtra("player_type", "local");
                     intent.putExtra("video_name", cursor.getString(0));
                     intent.putExtra("video_url", cursor.getString(1));
                     activity.startActivity(intent);
                  }
               }
            }
            return;
         }
         default: {
            OpenVPNActivity activity = (OpenVPNActivity)this.owner;
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
            int defaultCode = OpenVPNActivity.DEFAULT_CODE;
            // Only RESULT_OK with a returned Intent loads the file; otherwise the button keeps its
            // current look and no toast appears.
            if (activityResult.getResultCode() == -1) {
               Intent data = activityResult.getData();
               if (data != null) {
                  Uri fileUri = data.getData();

                  try {
                     // If reading the URI throws, configContent is not assigned. Instead the
                     // danger drawable and VpnToastTask kind 1 replace the success path's drawable
                     // and kind 0 toast.
                     activity.configContent = activity.readTextFromUri(fileUri);

                     activity.browseButton.setBackgroundResource(R.drawable.focused_btn_success);
                     // Posting with zero delay queues the toast on the main looper to run after
                     // this callback returns, rather than inside it.
                     new Handler(Looper.getMainLooper()).postDelayed(new VpnToastTask(activity, 0), 0);
                  } catch (Exception e) {
                     activity.browseButton.setBackgroundResource(R.drawable.focused_btn_danger);
                     new Handler(Looper.getMainLooper()).postDelayed(new VpnToastTask(activity, 1), 0);
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public void onItemClick(StreamItem item, int position) {
      switch (this.kind) {
         // A grid card of MovieActivity: the interstitial check, then the activity's item click.
         default:
            ((MovieActivity) ((Dispatcher)this.owner).secondary).filterHelper.showInterstitial(position);
      }

   }

   @Override
   public void logout() {
      PlaylistActivity activity = (PlaylistActivity)this.owner;
      activity.playlistHelper.setStatus("none");
      Intent intent = new Intent(activity, UsersListActivity.class);
      SharedPreferences.Editor editor = ((SharedPreferences)(new AppDataHelper(activity, 17)).primary).edit();
      editor.putString("json_playlist", (String)null).apply();
      // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to the
      // playlist screen that finish() closes below.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("from", "");
      Toast.makeText(activity, activity.getString(R.string.logout_success), 0).show();
      activity.startActivity(intent);
      activity.finish();
   }

   @Override
   public void resetAndRecreate() {
      VibeUIActivity activity = (VibeUIActivity)this.owner;
      activity.viewPager.setCurrentItem(0);
      activity.recreate();
   }

   @Override
   public void onGenerated(androidx.palette.graphics.Palette palette) {
      MovieUiActivity activity = (MovieUiActivity) ((BitmapColorCallback)this.owner).target;
      if (palette != null) {
         try {
            androidx.palette.graphics.Palette.Swatch swatch = palette.getSwatchForTarget(androidx.palette.graphics.Target.DARK_MUTED);
            int color = 0;
            if (swatch != null) {
               color = swatch.getRgb();
            }

            activity.playButton.setBackgroundTintList(ColorStateList.valueOf(color));
            activity.favoriteButton.setBackgroundTintList(ColorStateList.valueOf(color));
            activity.downloadButton.setBackgroundTintList(ColorStateList.valueOf(color));
            activity.shareButton.setBackgroundTintList(ColorStateList.valueOf(color));
            activity.infoButton.setBackgroundTintList(ColorStateList.valueOf(color));
            activity.closeButton.setBackgroundTintList(ColorStateList.valueOf(color));
         } catch (Exception e) {
            Random random = Constants.random;
         }
      }
   }

   @Override
   public void openManageCategories() {
      SettingActivity activity = (SettingActivity)this.owner;
      int defaultCode = SettingActivity.DEFAULT_CODE;
      activity.startActivity(new Intent(activity, ManageCategoriesActivity.class));
   }

   @Override
   public void onValueChanged(int value) {
      switch (this.kind) {
         case 16: {
            SettingAutomationActivity activity = (SettingAutomationActivity)this.owner;
            int defaultValue = SettingAutomationActivity.DEFAULT_VALUE;
            Toasty.makeText(activity, "Changed hours (" + value + ")", 1);
            activity.addData = value;
            StringBuilder text = new StringBuilder();
            // The label is built from addData after the assignment above, so it always shows the
            // value just chosen.
            String newText = DateStore.concat(activity.addData, " Hours", text);
            activity.tvAutoUpdate.setText(newText);
            break;
         }
         default: {
            SettingUIActivity activity = (SettingUIActivity)this.owner;
            int defaultFlag = SettingUIActivity.DEFAULT_FLAG;
            Toasty.makeText(activity, "Changed radius (" + value + ")", 1);
            activity.blurRadius = value;
            activity.blurRadiusText.setText(String.valueOf(value));
         }
      }
   }

   /**
    * Kinds 5 and 6 move the EPG focus to the chosen row. Any other kind signs in with the chosen
    * profile from the users list.
    */
   public void onItemSelected(int position) {
      switch (this.kind) {
         case 5: {
            EPGOneActivity activity = (EPGOneActivity)this.owner;
            activity.selected = position;
            MultiTypeAdapter adapter = activity.adapter;
            adapter.focusPosition = position;
            // Notifying the whole data set redraws every row, so the previously focused row loses
            // its highlight as well.
            adapter.notifyDataSetChanged();
            // After the focus moves, kind 5 reloads its list, while kind 6 below shows the
            // category at that position instead.
            activity.refreshList();
            return;
         }
         case 6: {
            EPGTwoActivity activity = (EPGTwoActivity) this.owner;
            activity.selected = position;
            MultiTypeAdapter adapter = activity.adapter;
            adapter.focusPosition = position;
            adapter.notifyDataSetChanged();
            activity.showCategory(position);
            return;
         }
         default: {
            UsersListActivity activity = (UsersListActivity)this.owner;
            // Any position from 0 to size-1 is handled and returns. A negative position, or one at
            // or past the end (e.g. 3 in a list of 3), falls through to the out-of-bounds toast.
            if (position >= 0) {
               if (position < activity.users.size()) {
                  // Types "xui" and "stream" both take the credential request in the else branch,
                  // and "playlist" takes the URL request. Any other type does nothing and no toast
                  // is shown.
                  if (!((ProfileItem)activity.users.get(position)).type.equals("xui") && !((ProfileItem)activity.users.get(position)).type.equals("stream")) {
                     if (((ProfileItem)activity.users.get(position)).type.equals("playlist")) {
                        String url = ((ProfileItem)activity.users.get(position)).url;
                        String name = ((ProfileItem)activity.users.get(position)).name;
                        if (!NetworkUtils.isConnected(activity)) {
                           Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                        } else {
                           // The WelcomeDialog is wrapped in an ActivityDialog whose title is the
                           // playlist URL. The ServerRequest then runs with the profile name and
                           // that wrapper.
                           WelcomeDialog dialog = new WelcomeDialog(activity, url);
                           ActivityDialog dialog2 = new ActivityDialog();
                           dialog2.activity = activity;
                           dialog2.callback = dialog;
                           dialog2.title = url;
                           new ServerRequest(activity, false, name, dialog2).execute(null);
                        }
                     }
                  } else {
                     ProfileItem xuiUser = (ProfileItem) activity.users.get(position);
                     if (!NetworkUtils.isConnected(activity)) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                     } else {
                        String url = xuiUser.url;
                        WelcomeDialog dialog = new WelcomeDialog(activity, url);
                        ProfileRequest request = new ProfileRequest(3, activity, dialog, xuiUser, false);
                        String name = xuiUser.name;
                        // The request body is built from the profile's username and password, and
                        // it goes to the server together with a ProfileRequest of kind 3 that
                        // carries the WelcomeDialog.
                        RequestBody config = Constants.createServerConfig(xuiUser.username, xuiUser.password);
                        new ServerRequest(request, name, config).execute(null);
                     }
                  }
                  // Reached for every in-range position, whatever the type or connection state, so
                  // only out-of-range positions reach the toast below.
                  return;
               }
            } else {
               int defaultIndex = UsersListActivity.DEFAULT_INDEX;
            }
            Toasty.makeText(activity, "Position out of bounds: " + position, 0);
            return;
         }
      }

   }

   @Override
   public void invoke(Object listener) {
      switch (this.kind) {
         case 27:
            ((Player.Listener)listener).onAudioAttributesChanged((AudioAttributes)this.owner);
            break;
         case 28:
            ((Player.Listener)listener).onVideoSizeChanged((VideoSize)this.owner);
            break;
         default:
            ((Player.Listener)listener).onCues((CueGroup)this.owner);
      }

   }

   @Override
   public void onStart() {
      // A panel request started: kind 18 the activation code's sign-in, kind 10 the live player's
      // EPG (nothing to show yet), every other kind the trial check (kind 19).
      switch (this.kind) {
         case 10:
            return;
         case 18:
            ((SignInCodeActivity)this.owner).progressDialog.show();
            return;
         default:
            ((TrialAccountActivity)this.owner).progressDialog.show();
      }
   }

   // Kind 19: get_trial's answer named the device's trial account, which the button signs in with.
   @Override
   public void onAccount(ProfileItem account) {
      ((TrialAccountActivity)this.owner).trialAccount = account;
   }

   @Override
   public void onFinished(String status, String success, String message) {
      // Kind 19: get_trial ended. The panel's message is shown, and the button offers to create a
      // trial when this device has none ("1" means it has one).
      TrialAccountActivity activity = (TrialAccountActivity)this.owner;
      if (activity.isFinishing()) {
         return;
      }
      activity.progressDialog.dismiss();
      if (!"1".equals(status)) {
         Toasty.makeText(activity, activity.getString(R.string.err_server_not_connected), 0);
         return;
      }
      activity.messageTextView.setText(message);
      TrialAccountActivity.updateLoginButton(activity, !"1".equals(success));
   }

   @Override
   public void onLoginResult(String status, UserProfile userInfo, UserSession serverInfo, String formats) {
      // Kind 18: the activation code's account signed in. It is stored and becomes the current
      // user the way the device sign-in stores its account, then the home opens.
      SignInCodeActivity activity = (SignInCodeActivity)this.owner;
      if (activity.isFinishing()) {
         return;
      }
      activity.progressDialog.dismiss();
      if (!"1".equals(status)) {
         Toast.makeText(activity, activity.getString(R.string.err_login_not_incorrect), Toast.LENGTH_SHORT).show();
         return;
      }
      // The panel's accounts are Xtream accounts; the address is the one the server reports.
      String url = serverInfo.server_protocol + "://" + serverInfo.url + ":" + serverInfo.port;
      // The account must be added first, because the row id that addAccount returns becomes the
      // current user id on the next line.
      long accountId = activity.repository.addAccount(new ProfileItem("", userInfo.username, userInfo.username, userInfo.password, url, "xui"));
      activity.settingsManager.setCurrentUserId(accountId);
      activity.settingsManager.setUserInfo(userInfo, serverInfo);
      activity.settingsManager.setLoginMode("one_ui");
      // A type containing "m3u8" gives 2, any other non-empty type gives 1, and none gives 0.
      if (formats.isEmpty()) {
         activity.settingsManager.setPlaylistType(0);
      } else if (formats.contains("m3u8")) {
         activity.settingsManager.setPlaylistType(2);
      } else {
         activity.settingsManager.setPlaylistType(1);
      }
      activity.settingsManager.setUserName(userInfo.username);
      // The three login flags share one editor and are written together by a single apply().
      SharedPreferences.Editor editor = (SharedPreferences.Editor)activity.settingsManager.editor;
      editor.putBoolean("first_open", false);
      editor.putBoolean("islogged", true);
      editor.putBoolean("autologin", true);
      editor.apply();
      Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
      // Navigation happens only after every setting above has been written, so the home screen
      // starts with the new account as the current user.
      Navigator.openMain(activity);
   }

   // Kind 10: the live player's short EPG; the programme on now shows over the player.
   @Override
   public void onEpgLoaded(java.util.ArrayList list) {
      // A finishing activity, a null list or an empty list leaves the EPG panel as it was. Only
      // the first entry is used, even when the list holds more.
      ExoPlayerLiveActivity activity = (ExoPlayerLiveActivity) this.owner;
      if (activity.isFinishing() || list == null || list.isEmpty()) {
         return;
      }
      EpgEntry now = (EpgEntry) list.get(0);
      // Boolean.TRUE.equals treats a null setting as the 12-hour clock.
      boolean use24Hour = Boolean.TRUE.equals(activity.settingsManager.is24HourClock());
      // The title arrives Base64-encoded and is decoded before it is shown.
      activity.epgTitleText.setText(EncrypterUtils.decodeBase64(now.title));
      activity.epgTimeText.setText(FormatUtils.getTimestamp(now.start, use24Hour) + " - " + FormatUtils.getTimestamp(now.end, use24Hour));
      activity.epgLayout.setVisibility(android.view.View.VISIBLE);
   }
}
