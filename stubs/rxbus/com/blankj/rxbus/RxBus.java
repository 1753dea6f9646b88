// Stand-in for blankj RxBus 1.6 (not served by any registry): events posted under a tag reach, on the
// main thread, the callbacks subscribed under that tag until their subscriber unregisters. Only the
// members the app calls.
package com.blankj.rxbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<TagMessage> bus = PublishSubject.<TagMessage>create().toSerialized();
    private final Map<Object, List<Disposable>> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        bus.onNext(new TagMessage(event, tag));
    }

    public <T> void subscribe(Object subscriber, final String tag, final Callback<T> callback) {
        Disposable disposable = bus
                .filter(new Predicate<TagMessage>() {
                    @Override
                    public boolean test(TagMessage message) {
                        // Events are matched on the tag alone. blankj's RxBus also checks the
                        // event's class against the callback's type argument. Here, an event of
                        // another class posted under the same tag still reaches the callback, and
                        // fails at its cast.
                        return message.tag.equals(tag);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TagMessage>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void accept(TagMessage message) {
                        callback.onEvent((T) message.event);
                    }
                });
        synchronized (subscriptions) {
            List<Disposable> list = subscriptions.get(subscriber);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(subscriber, list);
            }
            list.add(disposable);
        }
    }

    public void unregister(Object subscriber) {
        List<Disposable> list;
        synchronized (subscriptions) {
            list = subscriptions.remove(subscriber);
        }
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class TagMessage {
        final Object event;
        final String tag;

        TagMessage(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
