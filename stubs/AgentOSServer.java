// A stand-in for the agent server, whose agents run nothing. Run: java stubs/AgentOSServer.java PORT EMAIL PASSWORD
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.regex.*;

public class AgentOSServer {
    static final String AGENTS = """
        {"id":"planner","name":"Planner","role":"planning","status":"idle","lastSeen":%1$d},\
        {"id":"coder","name":"Coder","role":"coding","status":"busy","lastSeen":%1$d}""";

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            var headers = exchange.getRequestHeaders();
            String path = exchange.getRequestURI().getPath(), json = "{}";
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            String agentId = field(body, "agentId"), instruction = field(body, "instruction");
            int code = 200;
            if (path.equals("/health")) {
                json = "{\"status\":\"ok\",\"version\":\"0.1\",\"service\":\"stand-in\",\"mode\":\"stand-in\","
                    + "\"timestamp\":\"" + java.time.Instant.now() + "\"}";
            } else if (!args[1].equals(headers.getFirst("x-agentos-email"))
                    || !args[2].equals(headers.getFirst("x-agentos-password"))) {
                code = 401;
            } else if (path.equals("/api/v1/agents")) {
                json = "{\"agents\":[" + AGENTS.formatted(System.currentTimeMillis()) + "]}";
            } else if (!path.equals("/api/v1/agents/execute") || !AGENTS.contains("\"id\":\"" + agentId + "\"")) {
                code = 404;
            } else {
                json = "{\"success\":" + !instruction.isBlank() + ",\"output\":\""
                    + (instruction.isBlank() ? "blank instruction" : agentId + " took: " + instruction) + "\"}";
            }
            byte[] bytes = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }
}
