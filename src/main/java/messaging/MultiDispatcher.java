/*
 * Implements many unrelated callback interfaces in one class. The kind field picks the branch in
 * the methods that switch on it. The target field holds the object each callback acts on, cast to
 * whatever type that method expects. Nothing checks that kind and target suit the interface an
 * instance is used through, so a mismatched pair fails with ClassCastException at the first cast.
 * The callbacks cover committing content from an input method, cue and message delivery,
 * reflective construction, Firebase component creation, task completion and reward handling.
 */
package messaging;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewCompat;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

import app.channels.AdManager;

import c1.v0_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import ha.c0_2;
import ha.p0_2;
import ha.r0_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ScheduledFuture;

import lh.g1_2;
import lh.j0_2;

import o.g3_2;
import o.u2_2;


import sa.a0_2;
import sa.q_2;
import sa.r;

import x2.n_2;

import x9.p_2;


public final class MultiDispatcher implements SynchronizationGuard.CriticalSection, s5.f_2, Continuation, OnCompleteListener, OnUserEarnedRewardListener,
		CallbackToFutureAdapter.Resolver, g5.b_2, n_2, io.reactivex.rxjava3.functions.Consumer, ComponentFactory,
		ObjectConstructor, Consumer {

	/**
	 * Chooses the branch in accept, construct, create and onComplete, and any value not listed
	 * there falls to the default branch; every other method ignores it.
	 */
	public final int kind;
	/**
	 * Receiver for all callbacks, fixed at construction; its runtime type must match the cast in
	 * whichever method is called.
	 */
	public final Object target;

	public MultiDispatcher(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	/**
	 * Commits input-method content into the AppCompatEditText held in target. It returns true only
	 * when performReceiveContent hands back null, meaning the view consumed the whole payload.
	 */
	public boolean a(u2_2 contentInfoHolder, int i, Bundle bundle) {
		boolean committed = false;
		ClipData clipData;
		s0.e_2 contentInfoCompatBuilder;
		AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
		// When bit 1 of the flags is set on API 25 and up, permission is requested first. A
		// failure logs and returns false before anything is committed; on success the content info
		// is added to the extras.
		if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
			try {
				((x0.g_2) contentInfoHolder.v).b();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			Parcelable parcelable = (Parcelable) ((x0.g_2) contentInfoHolder.v).d();
			if (bundle == null) {
				bundle = new Bundle();
			} else {
				// The caller's extras are copied, so the added entry leaves the bundle passed in
				// unchanged.
				bundle = new Bundle(bundle);
			}
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
		}
		x0.g_2 inputContentInfo = (x0.g_2) contentInfoHolder.v;
		clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.a()));
		// Both builder paths get the same clip and the same source value 2; only the builder class
		// depends on the API level.
		if (Build.VERSION.SDK_INT >= 31) {
			contentInfoCompatBuilder = new q4.d_2(clipData, 2);
		} else {
			s0.f_2 compatBuilder = new s0.f_2();
			contentInfoCompatBuilder = compatBuilder;
			compatBuilder.v = clipData;
			compatBuilder.w = 2;
		}
		// The extras set here are null when the caller passed none and the permission branch was
		// skipped.
		contentInfoCompatBuilder.b(inputContentInfo.c());
		contentInfoCompatBuilder.setExtras(bundle);
		if (ViewCompat.performReceiveContent(appCompatEditText, contentInfoCompatBuilder.build()) == null) {
			committed = true;
		}
		return committed;
	}

	/**
	 * Dispatches on kind. Kind 13 displays a message, kind 17 encodes text cues into a sample for
	 * a z3.h_2 handler, and any other kind appends the cues to the ImmutableList.Builder in
	 * target.
	 */
	@Override
	public void accept(Object obj) {
		switch (kind) {
			case 13: {
				p_2 settingsHolder = (p_2) this.target;
				la.m_2 vm = (la.m_2) obj;
				q_2 display = settingsHolder.c;
				// With no display in settingsHolder.c the message is dropped silently. Otherwise a
				// g2.e_2 is built from the seven components in g3_2 plus the message and its
				// trigger, and it is passed along with the message.
				if (display != null) {
					la.h_2 message = vm.a;
					g3_2 components = settingsHolder.a;
					String trigger = vm.b;
					ha.q_2 componentHolder = (ha.q_2) components.a;
					ka.a_2 clock = (ka.a_2) components.b;
					r0_2 limiterClient = (r0_2) components.c;
					p0_2 impressionClient = (p0_2) components.d;
					la.b_2 limit = (la.b_2) components.e;
					c0_2 logger = (c0_2) components.f;
					c6.e_2 collectionHelper = (c6.e_2) components.g;
					display.displayMessage(message, new g2.e_2(componentHolder, clock, limiterClient, impressionClient, limit, logger, collectionHelper, message, trigger));
				}
				return;
			}
			case 17: {
				z3.h_2 handler = (z3.h_2) this.target;
				CuesWithTiming cues = (CuesWithTiming) obj;
				long startTime = cues.startTimeUs;
				ImmutableList cueList = cues.cues;
				byte[] encoded = new CueEncoder().encode(cueList, cues.durationUs);
				z3.g_2 sample = new z3.g_2(startTime, encoded);
				// Every sample is added to handler.c, and the check below only decides whether it
				// is also passed to handler.c(sample). Example: with a threshold of 5000000, a cue
				// ending at 4000000 is only added, while one ending at 6000000 is added and
				// passed.
				handler.c.add(sample);
				long threshold = handler.j;
				// -9223372036854775807L marks an unset threshold
				if (threshold == -9223372036854775807L || cues.endTimeUs >= threshold) {
					handler.c(sample);
				}
				return;
			}
			default:
				((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
				return;
		}
	}

	/**
	 * Hands the completer and the deferred to a v0_2 callback, which is registered on the deferred
	 * through E(true, ...). The returned string is only the label CallbackToFutureAdapter uses to
	 * describe the future.
	 */
	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		g1_2 deferred = (lh.c0_2) this.target;
		v0_2 completerCallback = new v0_2(1, completer, deferred);
		deferred.E(true, new j0_2(completerCallback, 1));
		return "Deferred.asListenableFuture";
	}

	/**
	 * Builds one x2.h_2 per track group, passing i, the group array, the group index, the selector
	 * parameters in target and that group's entry of iArr.
	 */
	@Override
	public ImmutableList b(int i, TrackGroupArray trackGroupArray, int[] iArr) {
		DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
		ImmutableList.Builder builder = ImmutableList.builder();
		// Adds one entry per track group, so iArr needs at least trackGroupArray.length elements.
		for (int index = 0; index < trackGroupArray.length; index++) {
			builder.add(
					new x2.h_2(i, trackGroupArray, index, parameters, iArr[index])
			);
		}
		return builder.build();
	}

	/**
	 * Kind 15 calls the no-argument Constructor in target. Any other kind allocates the Class in
	 * target through UnsafeAllocator, which does not run a constructor.
	 */
	@Override
	public Object construct() {
		switch (kind) {
			case 15: {
				Constructor constructor = (Constructor) this.target;
				try {
					// Reflection accepts a null argument array as no arguments, which fits a
					// zero-parameter constructor.
					return constructor.newInstance(null);
				} catch (InstantiationException e) {
					throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
				} catch (InvocationTargetException e2) {
					// Uses the constructor's own exception as the cause, rather than the
					// reflective wrapper around it.
					throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
				} catch (IllegalAccessException e3) {
					throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
				}
			}
			default: {
				Class type = (Class) this.target;
				try {
					return UnsafeAllocator.INSTANCE.newInstance(type);
				} catch (Exception e) {
					throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
				}
			}
		}
	}

	/**
	 * Opens a database helper for the Context in target. A null callback fails first through
	 * checkNotNullParameter, then a null or empty name is rejected; the returned h5.h_2 gets both
	 * flags set to true.
	 */
	@Override
	public g5.c_2 d(g5.a_2 configuration) {
		Context context = (Context) this.target;
		String name = configuration.b;
		b5.d_2 callback = configuration.c;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
		if (name == null || name.length() == 0) {
			throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
		}
		return new h5.h_2(context, name, callback, true, true);
	}

	/**
	 * Kind 14 delegates to the in-app messaging registrar and any other kind to the display
	 * registrar; target must be the matching registrar.
	 */
	@Override
	public Object create(ComponentContainer container) {
		switch (kind) {
			case 14:
				return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
			default:
				return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, container);
		}
	}

	/**
	 * Runs as a SynchronizationGuard critical section. Each TransportContext returned by e() on
	 * registry.b goes to the WorkScheduler in registry.c with attempt number 1 and force off. It
	 * returns null because the section yields no value.
	 */
	@Override
	public Object execute() {
		r registry = (r) this.target;
		for (TransportContext entry : (Iterable<TransportContext>) ((r7.h_2) (r7.d_2) registry.b).e(new o9.c_2(5))) {
			((WorkScheduler) registry.c).schedule(entry, 1, false);
		}
		return null;
	}

	/**
	 * Posts a k2.n_2 holding the listener and the result to the main Looper, so that work runs on
	 * the main thread whatever thread delivered the result.
	 */
	@Override
	public void onSuccess(s5.h_2 result) {
		s5.f_2 listener = (s5.f_2) this.target;
		new Handler(Looper.getMainLooper()).post(new k2.n_2(15, listener, result));
	}

	/**
	 * Ignores the task outcome. Kind 4 passes the Intent in target to a0_2.a, kind 5 completes the
	 * task source in target with null, and other kinds cancel the ScheduledFuture in target
	 * without interrupting it.
	 */
	@Override
	public void onComplete(Task task) {
		switch (kind) {
			case 4:
				a0_2.a((Intent) this.target);
				return;
			case 5:
				((sa.c0_2) this.target).b.trySetResult(null);
				return;
			default:
				((ScheduledFuture) this.target).cancel(false);
				return;
		}
	}

	@Override
	public Object then(Task task) throws Exception {
		((ComponentContainer) this.target).getClass();
		// Turns a messaging response bundle into a string or an IOException;
		// getResult(IOException.class) rethrows an IOException from a failed task directly.
		Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
		if (bundle == null) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		// Keys are checked in order: registration_id, then unregistered, then error. A bundle
		// holding both of the first two returns registration_id.
		String registrationId = bundle.getString("registration_id");
		if (registrationId != null) {
			return registrationId;
		}
		String unregistered = bundle.getString("unregistered");
		if (unregistered != null) {
			return unregistered;
		}
		String error = bundle.getString("error");
		// An error of RST becomes INSTANCE_ID_RESET, and any other error text becomes the
		// exception message unchanged.
		if ("RST".equals(error)) {
			throw new IOException("INSTANCE_ID_RESET");
		}
		if (error != null) {
			throw new IOException(error);
		}
		// Reached only when none of the three keys is present; it logs the whole bundle with a
		// stack trace before failing.
		Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
		throw new IOException("SERVICE_NOT_AVAILABLE");
	}

	/**
	 * Sets reloadAfterDismiss on the AdManager in target; the reward item is unused.
	 */
	@Override
	public void onUserEarnedReward(RewardItem item) {
		((AdManager) this.target).reloadAfterDismiss = true;
	}
}
