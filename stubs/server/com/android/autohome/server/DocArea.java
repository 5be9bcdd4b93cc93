// Stand-in for the backend's documents at /doc/<type>, the addresses getDocuments and the cloud
// storage packages answer: each document a short HTML page (its title and a few lines saying what
// it is). A type it does not know answers 404.
package com.android.autohome.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocArea implements StandInServer.Area {

    /** type -> {title, text}. */
    public final Map<String, String[]> docs = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        docs.put("service_agreement", new String[]{"Service agreement",
                "The terms on which the app and its devices are offered to you."});
        docs.put("privacy_agreement", new String[]{"Privacy policy",
                "What the app collects about you and your devices, and how it is used and kept."});
        docs.put("distribution_network", new String[]{"Network setup terms",
                "What happens when the app passes your Wi-Fi name and password to a device."});
        docs.put("cloud_storage", new String[]{"Cloud storage terms",
                "How recordings are kept in the cloud for the length of the package bought."});
        server.otherwise("/doc/", call -> {
            String[] doc = docs.get(call.path.substring("/doc/".length()));
            return doc == null ? StandInServer.envelope(404, "no such document: " + call.path, null)
                    : "<html><head><title>" + doc[0] + "</title></head><body><h1>" + doc[0] + "</h1><p>" + doc[1] + "</p></body></html>";
        });
    }
}
