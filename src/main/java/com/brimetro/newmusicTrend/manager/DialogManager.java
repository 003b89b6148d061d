/*
 * Keeps one queue of dialogs per lifecycle owner in a static map. addShow appends and shows a
 * dialog only when it is the head, and onDismiss removes the head and shows the next. The manager
 * registers itself as the owner's lifecycle observer on first use. On destroy it unregisters,
 * leaves the map and dismisses what is still queued.
 */
package com.brimetro.newmusicTrend.manager;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a screen's dialogs one at a time: the next one opens when the previous one is dismissed.
 * The queue is dropped when the screen is destroyed.
 */
public final class DialogManager implements DialogInterface.OnDismissListener, LifecycleEventObserver {

    /**
     * Holds owners strongly; the entry is only removed by the ON_DESTROY handling below.
     */
    private static final HashMap<LifecycleOwner, DialogManager> MANAGERS = new HashMap<>();

    private final List<Dialog> dialogs = new ArrayList<>();

    /**
     * The observer is added only when the manager is first created, so it is never registered
     * twice for one owner.
     */
    public static DialogManager getInstance(LifecycleOwner owner) {
        DialogManager manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new DialogManager();
            MANAGERS.put(owner, manager);
            owner.getLifecycle().addObserver(manager);
        }
        return manager;
    }

    public void addDialog(List<? extends Dialog> list) {
        for (Dialog dialog : list) {
            addShow(dialog);
        }
    }

    public void addShow(Dialog dialog) {
        // A null or already-queued dialog is ignored, so the same dialog is never shown twice.
        if (dialog == null || dialogs.contains(dialog)) {
            return;
        }
        dialogs.add(dialog);
        // Only a dialog that became the sole entry is shown now; later ones wait for dismissals.
        if (dialogs.size() == 1) {
            showFirst();
        }
    }

    private void showFirst() {
        Dialog first = dialogs.get(0);
        // This replaces any dismiss listener the caller set on the dialog.
        first.setOnDismissListener(this);
        first.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing by the dismissed instance keeps the queue correct even if it was not the head.
        dialogs.remove(dialog);
        if (!dialogs.isEmpty()) {
            showFirst();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            MANAGERS.remove(source);
            // Iterates over a copy because dismissing can change the list.
            for (Dialog dialog : new ArrayList<>(dialogs)) {
                // Clearing the listener first keeps dismiss from calling onDismiss and showing the
                // next dialog.
                dialog.setOnDismissListener(null);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            dialogs.clear();
        }
    }
}
