/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource (see Task):
 * makes a Task and completes it once with a result. Each listener is posted to the main looper
 * once the task is complete.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes its Task only with a result: setResult takes the first, a second throws, and each
 * listener is posted to the main looper. Unlike Play services, which also lets a task fail or be
 * cancelled, this stub offers no setException, so isSuccessful equals complete and getException
 * always gives null.
 */
public class TaskCompletionSource<TResult> {
    private final SettableTask task = new SettableTask();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result);
    }

    private class SettableTask extends Task<TResult> {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;

        synchronized void complete(TResult result) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            for (OnCompleteListener<TResult> listener : listeners) {
                post(listener);
            }
            listeners.clear();
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return null;
        }

        @Override
        public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            if (complete) {
                post(listener);
            } else {
                listeners.add(listener);
            }
            return this;
        }

        private void post(final OnCompleteListener<TResult> listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(SettableTask.this);
                }
            });
        }
    }
}
