// Stand-in for the app's backend server (it can't be had, and would outgrow its callers): a small HTTP
// server on this machine, built on OkHttp's MockWebServer. It answers each request path from a file in
// the data folder it is given (for /user/login the file user/login.json; a static file such as an image
// by its own path), answers 404 where there is none, and appends every request it gets (method, path,
// query and form fields, JSON body, names of uploaded files) to requests.log in that folder.
// No answer is written in this code: the folder's data is the input. A JSON file names the server's own
// address (for the URL of an image it serves) as {{backend}}: "http://127.0.0.1:PORT".
package backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n");

    private final File folder;
    private final MockWebServer server = new MockWebServer();
    private String host;

    public BackendServer(File folder) {
        this.folder = folder;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        host = "http://127.0.0.1:" + server.getPort();
        return host + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public File getRequestLog() {
        return new File(folder, "requests.log");
    }

    /** The text of the folder's file at path, with {{backend}} standing for this server's address. */
    public String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8)
                .replace("{{backend}}", host);
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String body = request.getBody().readUtf8();
        log(request, path, body);
        try {
            File file = new File(folder, path);
            if (!file.isFile()) file = new File(folder, path.replaceAll("/+$", "") + ".json");
            if (!file.isFile() || !file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                return new MockResponse().setResponseCode(404);
            }
            if (file.getName().endsWith(".json")) {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(read(folder.toPath().relativize(file.toPath()).toString()));
            }
            String type = Files.probeContentType(file.toPath());
            return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private synchronized void log(RecordedRequest request, String path, String body) {
        StringBuilder line = new StringBuilder(request.getMethod()).append(' ').append(path);
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            line.append(" ").append(name).append('=').append(url.queryParameter(name));
        }
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                if (!pair.isEmpty()) line.append(" ").append(URLDecoder.decode(pair, StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("multipart/")) {
            Matcher part = PART.matcher(body);
            while (part.find()) {
                if (part.group(2) != null) {
                    line.append(" file:").append(part.group(1)).append('=').append(part.group(2));
                } else {
                    int end = body.indexOf("\r\n--", part.end());
                    line.append(" ").append(part.group(1)).append('=').append(body, part.end(), end < 0 ? body.length() : end);
                }
            }
        } else if (!body.isEmpty()) {
            line.append(" body=").append(body);
        }
        try {
            Files.write(getRequestLog().toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** java backend.BackendServer DATA_FOLDER [PORT]: serves the folder until the process is stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(new File(args[0]));
        System.out.println("backend stand-in at " + backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
