// Stand-in for Brigadier's command dispatcher: a tree of literal and argument nodes, run a word at a time.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> node) {
        root.then(node);
    }

    public int execute(String input, S source) {
        Context<S> context = new Context<>(source, new HashMap<>());
        Node<S> node = walk(input, context);
        // Throws IllegalArgumentException, where Brigadier throws the checked
        // CommandSyntaxException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(context);
    }

    /**
     * Takes raw text and returns a list, where Brigadier parses first and returns a future.
     */
    public List<String> getCompletionSuggestions(String input, S source) {
        Context<S> context = new Context<>(source, new HashMap<>());
        Node<S> node = walk(input.substring(0, input.lastIndexOf(' ') + 1), context);
        Suggestions builder = new Suggestions();
        for (Node<S> child : node == null ? List.<Node<S>>of() : node.children) {
            if (child.suggestions != null) child.suggestions.apply(context, builder);
        }
        return builder;
    }

    private Node<S> walk(String input, Context<S> context) {
        Node<S> node = root;
        Matcher m = WORD.matcher(input);
        while (node != null && m.find()) {
            String word = m.group().replace("\"", "");
            Node<S> parent = node;
            node = null;
            for (Node<S> child : parent.children) {
                if (child.type != null) context.arguments().put(child.name, word);
                // The last matching child wins, even an argument over an equal literal, whereas
                // Brigadier picks a matching literal first.
                if (child.type != null || child.name.equals(word)) node = child;
            }
        }
        return node;
    }

    public static class Node<S> {
        final String name;
        final Object type;
        final List<Node<S>> children = new ArrayList<>();
        ToIntFunction<Context<S>> command;
        BiFunction<Context<S>, Suggestions, ?> suggestions;

        public Node(String name, Object type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }

        public Node<S> suggests(BiFunction<Context<S>, Suggestions, ?> suggestions) {
            this.suggestions = suggestions;
            return this;
        }
    }

    public record Context<S>(S getSource, Map<String, String> arguments) {
    }

    public static class Suggestions extends ArrayList<String> {
        public void suggest(String text) {
            add(text);
        }

        public Suggestions buildFuture() {
            return this;
        }
    }
}
