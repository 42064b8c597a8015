package com.cydenex.ocen.util.evaluator;

import com.cydenex.ocen.util.evaluator.function.CTNodeDate;
import com.cydenex.ocen.util.evaluator.function.Compare;
import com.cydenex.ocen.util.evaluator.function.Eval;
import com.cydenex.ocen.util.evaluator.function.EvalString;
import com.cydenex.ocen.util.evaluator.function.Extract;
import com.cydenex.ocen.util.evaluator.function.IsCVValid;
import com.cydenex.ocen.util.evaluator.function.IsFirstDayMonth;
import com.cydenex.ocen.util.evaluator.function.IsFirstDayYear;
import com.cydenex.ocen.util.evaluator.function.IsNull;
import com.cydenex.ocen.util.evaluator.function.Length;
import com.cydenex.ocen.util.evaluator.function.Logarithm;
import com.cydenex.ocen.util.evaluator.function.MeasureAccumulated;
import com.cydenex.ocen.util.evaluator.function.MeasureDate;
import com.cydenex.ocen.util.evaluator.function.Not;
import com.cydenex.ocen.util.evaluator.function.PostfixMathCommand;
import com.cydenex.ocen.util.evaluator.function.PostfixMathCommandI;
import com.cydenex.ocen.util.evaluator.function.Replace;
import com.cydenex.ocen.util.evaluator.function.Round;
import com.cydenex.ocen.util.evaluator.function.RoundBOP;
import com.cydenex.ocen.util.evaluator.function.RoundPai;
import com.cydenex.ocen.util.evaluator.function.RoundType;
import com.cydenex.ocen.util.evaluator.function.Sum;
import com.cydenex.ocen.util.evaluator.type.DoubleNumberFactory;
import com.cydenex.ocen.util.evaluator.type.NumberFactory;

import java.util.Stack;
import java.util.Vector;

/**
 * Formula parser and evaluator.
 * <p>
 * Syntax, lowest precedence first: <code>||</code>; <code>&amp;&amp;</code>; <code>==</code>
 * <code>!=</code>; <code>&lt; &gt; &lt;= &gt;=</code>; <code>+ -</code>; <code>* / %</code>;
 * unary <code>- + !</code>; <code>^</code> (right to left, so -2^2 is -4). Comparisons and
 * logical operators give 1.0 or 0.0. Operands are numbers (1, 2.5, 1e3), texts in double
 * quotes, variables of the symbol table (a letter or _ then letters, digits, _ or .) and
 * function calls name(arg, ...). A name that is neither a variable nor a function is a parse
 * error, so a plain word does not parse.
 * <p>
 * Function names: standard <code>log sum round</code>; MAM <code>eval isnull iscvvalid ct acum
 * pf esprimerdiames esprimerdiaanio roundbop roundpai roundtype</code>; LAB <code>compare
 * extract length replace evalstring</code>. Interpolation, which reads its tables through the
 * request header's connection, is not registered here.
 */
public class JEP
{
    private final SymbolTable symTab = new SymbolTable();
    private final FunctionTable funTab = new FunctionTable();
    private Vector validsCVVector = null;
    private final NumberFactory numberFactory = new DoubleNumberFactory();

    private ASTStart topNode = null;
    private String errorInfo = null;

    // Parser state
    private String text;
    private int pos;

    public void addStandardFunctions()
    {
        funTab.put("log", new Logarithm());
        funTab.put("sum", new Sum());
        funTab.put("round", new Round());
    }

    public void addStandardConstants()
    {
        symTab.put("pi", new Double(Math.PI));
        symTab.put("e", new Double(Math.E));
    }

    /**
     * Valid codes handed to the functions that addMAMFunctions and addLABFunctions register
     * afterwards.
     */
    public void setValidsCVVector(Vector vt)
    {
        validsCVVector = vt;
    }

    public void addMAMFunctions()
    {
        funTab.put("eval", new Eval(symTab, validsCVVector));
        funTab.put("isnull", new IsNull(symTab));
        funTab.put("iscvvalid", new IsCVValid(symTab, validsCVVector));
        funTab.put("ct", new CTNodeDate(symTab));
        funTab.put("acum", new MeasureAccumulated(symTab));
        funTab.put("pf", new MeasureDate(symTab));
        funTab.put("esprimerdiames", new IsFirstDayMonth(symTab));
        funTab.put("esprimerdiaanio", new IsFirstDayYear(symTab));
        funTab.put("roundbop", new RoundBOP(symTab));
        funTab.put("roundpai", new RoundPai(symTab));
        funTab.put("roundtype", new RoundType(symTab));
    }

    public void addLABFunctions()
    {
        funTab.put("compare", new Compare(symTab, validsCVVector));
        funTab.put("extract", new Extract(symTab, validsCVVector));
        funTab.put("length", new Length(symTab, validsCVVector));
        funTab.put("replace", new Replace(symTab, validsCVVector));
        funTab.put("evalstring", new EvalString(symTab, validsCVVector));
    }

    public void addVariableAsObject(String name, Object value)
    {
        symTab.put(name, value);
    }

    /**
     * Parses the expression; on a syntax error hasError is true and nothing can be evaluated.
     */
    public void parseExpression(String expression)
    {
        errorInfo = null;
        topNode = null;
        text = expression;
        pos = 0;
        try
        {
            ASTStart start = new ASTStart();
            start.addChild(parseBinary(0));
            skipBlanks();
            if (pos < text.length())
                throw new ParseException("Unexpected \"" + text.charAt(pos) + "\" at " + (pos + 1));
            topNode = start;
        }
        catch (ParseException e)
        {
            errorInfo = e.getMessage();
        }
    }

    public boolean hasError()
    {
        return errorInfo != null;
    }

    /**
     * Evaluates the parsed expression. An error raised by a function or an operator gives null
     * and leaves hasError true.
     */
    public Object getValueAsObject()
    {
        if (topNode == null)
            return null;
        errorInfo = null;
        try
        {
            return topNode.accept(new Evaluator(), null);
        }
        catch (EvaluationException e)
        {
            errorInfo = e.getCause().toString();
            return null;
        }
        catch (RuntimeException e)
        {
            errorInfo = e.toString();
            return null;
        }
    }

    /**
     * The value as a Double; null when evaluation fails or the result is not a number.
     */
    public Double getValue()
    {
        Object value = getValueAsObject();
        if (value instanceof Number)
            return new Double(((Number) value).doubleValue());
        return null;
    }

    // ---------------------------------------------------------------- parser

    /**
     * Binary operators by precedence level, lowest first; "^" is handled by parseUnary. Longer
     * operators come first in a level, so "<" does not take the start of "<=".
     */
    private static final String[][] LEVELS = {
        {"||"}, {"&&"}, {"==", "!="}, {"<=", ">=", "<", ">"}, {"+", "-"}, {"*", "/", "%"}
    };

    private SimpleNode parseBinary(int level) throws ParseException
    {
        if (level == LEVELS.length)
            return parseUnary();
        SimpleNode left = parseBinary(level + 1);
        String op;
        while ((op = acceptOperator(LEVELS[level])) != null)
            left = operatorNode(op, left, parseBinary(level + 1));
        return left;
    }

    private SimpleNode parseUnary() throws ParseException
    {
        skipBlanks();
        if (accept("-"))
            return operatorNode("UMinus", parseUnary(), null);
        if (accept("+"))
            return parseUnary();
        if (pos < text.length() && text.charAt(pos) == '!' && !text.startsWith("!=", pos))
        {
            pos++;
            ASTFunNode node = new ASTFunNode(new Not());
            node.addChild(parseUnary());
            return node;
        }
        SimpleNode base = parsePrimary();
        if (accept("^"))
            return operatorNode("^", base, parseUnary());
        return base;
    }

    private SimpleNode parsePrimary() throws ParseException
    {
        skipBlanks();
        if (pos >= text.length())
            throw new ParseException("Unexpected end of expression");
        char c = text.charAt(pos);
        if (accept("("))
        {
            SimpleNode inner = parseBinary(0);
            expect(")");
            return inner;
        }
        if (c == '"')
        {
            int end = text.indexOf('"', pos + 1);
            if (end < 0)
                throw new ParseException("Unterminated text at " + (pos + 1));
            String value = text.substring(pos + 1, end);
            pos = end + 1;
            return new ASTConstant(value);
        }
        if (Character.isDigit(c) || c == '.')
            return new ASTConstant(parseNumber());
        if (Character.isLetter(c) || c == '_')
        {
            int start = pos;
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos))
                    || text.charAt(pos) == '_' || text.charAt(pos) == '.'))
                pos++;
            String name = text.substring(start, pos);
            if (accept("("))
                return parseCall(name);
            if (!symTab.containsKey(name))
                throw new ParseException("Unrecognized symbol \"" + name + "\"");
            return new ASTVarNode(name);
        }
        throw new ParseException("Unexpected \"" + c + "\" at " + (pos + 1));
    }

    private SimpleNode parseCall(String name) throws ParseException
    {
        PostfixMathCommandI command = (PostfixMathCommandI) funTab.get(name);
        if (command == null)
            throw new ParseException("Unrecognized function \"" + name + "\"");
        ASTFunNode node = new ASTFunNode(command);
        if (!accept(")"))
        {
            do
                node.addChild(parseBinary(0));
            while (accept(","));
            expect(")");
        }
        int expected = command.getNumberOfParameters();
        if (expected != -1 && expected != node.getChildCount())
            throw new ParseException("Function \"" + name + "\" requires " + expected + " parameters");
        return node;
    }

    private Object parseNumber() throws ParseException
    {
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
            pos++;
        if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E'))
        {
            int mark = pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-'))
                pos++;
            if (pos < text.length() && Character.isDigit(text.charAt(pos)))
                while (pos < text.length() && Character.isDigit(text.charAt(pos)))
                    pos++;
            else
                pos = mark;
        }
        try
        {
            return numberFactory.createNumber(Double.parseDouble(text.substring(start, pos)));
        }
        catch (NumberFormatException e)
        {
            throw new ParseException("Invalid number \"" + text.substring(start, pos) + "\"");
        }
    }

    private SimpleNode operatorNode(String op, SimpleNode left, SimpleNode right)
    {
        ASTFunNode node = new ASTFunNode(new Operator(op, right == null ? 1 : 2));
        node.addChild(left);
        if (right != null)
            node.addChild(right);
        return node;
    }

    private String acceptOperator(String[] ops)
    {
        for (int i = 0; i < ops.length; i++)
            if (accept(ops[i]))
                return ops[i];
        return null;
    }

    private boolean accept(String token)
    {
        skipBlanks();
        if (text.startsWith(token, pos))
        {
            pos += token.length();
            return true;
        }
        return false;
    }

    private void expect(String token) throws ParseException
    {
        if (!accept(token))
            throw new ParseException("\"" + token + "\" expected at " + (pos + 1));
    }

    private void skipBlanks()
    {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
    }

    // ---------------------------------------------------------------- evaluator

    /** Carries a function's checked exception out of the visitor. */
    private static class EvaluationException extends RuntimeException
    {
        EvaluationException(Exception cause)
        {
            super(cause);
        }
    }

    /**
     * Walks the tree in postfix order over one stack: constants and variables push their value;
     * a function node runs its children first, then its command.
     */
    private class Evaluator implements ParserVisitor
    {
        private final Stack stack = new Stack();

        public Object visit(SimpleNode node, Object data)
        {
            return node.childrenAccept(this, data);
        }

        public Object visit(ASTStart node, Object data)
        {
            node.childrenAccept(this, data);
            return stack.pop();
        }

        public Object visit(ASTFunNode node, Object data)
        {
            node.childrenAccept(this, data);
            PostfixMathCommandI command = node.getCommand();
            command.setCurNumberOfParameters(node.getChildCount());
            try
            {
                command.run(stack);
            }
            catch (ParseException e)
            {
                throw new EvaluationException(e);
            }
            catch (NullValueException e)
            {
                throw new EvaluationException(e);
            }
            return data;
        }

        public Object visit(ASTVarNode node, Object data)
        {
            stack.push(symTab.get(node.getName()));
            return data;
        }

        public Object visit(ASTConstant node, Object data)
        {
            stack.push(node.getValue());
            return data;
        }
    }

    /**
     * Arithmetic, comparison and logical operators. "+" also joins two texts, and "==" / "!="
     * compare texts; any other non-number operand is an error.
     */
    private static final class Operator extends PostfixMathCommand
    {
        private final String symbol;

        Operator(String symbol, int parameters)
        {
            this.symbol = symbol;
            numberOfParameters = parameters;
        }

        public void run(Stack inStack) throws ParseException, NullValueException
        {
            checkStack(inStack);
            Object right = inStack.pop();
            Object left = (numberOfParameters == 2) ? inStack.pop() : right;
            if (left == null || right == null)
                throw new NullValueException();
            if (!(left instanceof Number) || !(right instanceof Number))
            {
                if ("+".equals(symbol) && left instanceof String && right instanceof String)
                    inStack.push((String) left + right);
                else if ("==".equals(symbol) || "!=".equals(symbol))
                    inStack.push(new Double(left.equals(right) == "==".equals(symbol) ? 1 : 0));
                else
                    throw new ParseException("Invalid parameter type for \"" + symbol + "\"");
                return;
            }
            double a = ((Number) left).doubleValue();
            double b = ((Number) right).doubleValue();
            inStack.push(new Double(apply(a, b)));
        }

        private double apply(double a, double b)
        {
            switch (symbol)
            {
                case "UMinus": return -a;
                case "+": return a + b;
                case "-": return a - b;
                case "*": return a * b;
                case "/": return a / b;
                case "%": return a % b;
                case "^": return Math.pow(a, b);
                case "<": return a < b ? 1 : 0;
                case ">": return a > b ? 1 : 0;
                case "<=": return a <= b ? 1 : 0;
                case ">=": return a >= b ? 1 : 0;
                case "==": return a == b ? 1 : 0;
                case "!=": return a != b ? 1 : 0;
                case "&&": return (a != 0 && b != 0) ? 1 : 0;
                default: return (a != 0 || b != 0) ? 1 : 0;
            }
        }
    }
}
