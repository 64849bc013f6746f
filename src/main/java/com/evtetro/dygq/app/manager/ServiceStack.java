/*
 * Keeps services in a static list so they can be shut down together. In stopAllServices a
 * DownloadService has cancelAll called, and a MusicService has its playlist cleared but is not
 * stopped. Every other service, DownloadService included, gets stopSelf, and null entries are
 * skipped.
 */
package com.evtetro.dygq.app.manager;

import android.app.Service;

import com.evtetro.dygq.module.download.DownloadService;
import com.evtetro.dygq.moudle.music.MusicService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 统一管理 Service 的管理对象
 */
public class ServiceStack {
    public static List<Service> services = new ArrayList<>();

    public ServiceStack() {
    }

    public static void addService(Service service) {
        services.add(service);
    }

    public static void stopAllServices() {
        Iterator iterator = services.iterator();

        // The outer loop runs once: the inner loop visits every service and then the method
        // returns.
        while(true) {
            while(iterator.hasNext()) {
                Service service = (Service)iterator.next();
                if (service != null) {
                    if (service instanceof DownloadService) {
                        ((DownloadService)service).cancelAll();
                    }

                    if (service instanceof MusicService) {
                        ((MusicService)service).clearPlaylist();
                    } else {
                        service.stopSelf();
                    }
                }
            }

            return;
        }
    }

    /**
     * Compares full class names case-sensitively, unlike ActivityStack, and returns true at the
     * first match.
     */
    public static boolean containsService(Class serviceClass) {
        Iterator iterator = services.iterator();

        Service service;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            service = (Service)iterator.next();
        } while(!service.getClass().getName().equals(serviceClass.getName()));

        return true;
    }

    public static void removeService(Service service) {
        services.remove(service);
    }
}
