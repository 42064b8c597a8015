package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.Enumeration_helper;
import com.cydenex.ocen.util.String_helper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;

/** 
 * Esta classe oferece funcionalidades auxiliares para classes que 
 * derivam de ContainerResourceBundle.
 */
final class ContainerResourceBundleHandler
{
    // Variável estática e final de conveniência.
    private static final ResourceBundle _BUNDLE = Consts.getBundle();

    // Mensagem correspondente ao último teste executado.
    private static String _message = null;
    
    
    // Formatador de strings.
    private static final MessageFormat _LOCALE_KEY_FMT;
    private static final MessageFormat _DEFAULT_KEY_FMT;
    private static final MessageFormat _HEADER_FMT;
    
    /**
     * The three patterns contain no single quotes, so MessageFormat copies their tabs, spaces and
     * double quotes as written; a single quote added later would start a quoted section.
     */
    static
    {
        // Locale line: args (pt_BR, eight blanks, Sim) give a tab, pt_BR, a tab, the blanks, then
        // "Sim" in double quotes with no space before it.
        _LOCALE_KEY_FMT = new MessageFormat("\t{0}\t{1}\"{2}\"");
        // Default-key line: args ("0", the padded key, Hello) give 0, a tab, the padded key, one
        // space, then "Hello" in double quotes.
        _DEFAULT_KEY_FMT = new MessageFormat("{0}\t{1} \"{2}\"");
        // Header line: args (A, B, C, D) give A "B" C "D", so only the second and fourth arguments
        // are quoted.
        _HEADER_FMT =
            new MessageFormat("{0} \"{1}\" {2} \"{3}\"");
    }
    
    
    // Constutor. Privado, clsse não-instanciável.
    private ContainerResourceBundleHandler()
    {
        super();
    }

    
    /** 
     * Verifica se dois ResourceBundles são do mesmo tamanho.
     * Se qualquer um deles for nulo, o teste falhará, exceto
     * no caso em que ambos sejam nulo.
     * 
     * @param left
     * @param right
     * @return Verdadeiro se os resource bundles tiverem o mesmo 
     *         número de chaves definidas.
     */
    static boolean checkEqualSize(ResourceBundle left,ResourceBundle right)
    {
        boolean result = true;
        int leftSize = 0;
        int rightSize = 0;
        
        // The same instance, or two nulls, passes without counting keys and leaves _message null.
        boolean easyOkCase = ((left == null) && (right == null));
        easyOkCase |= (left == right);
        
        //limpa a mensagem.
        _message = null;
        
        if (!easyOkCase)
        {
            final boolean isSimpleFail = 
                ((left == null) && (right != null)) ||
                ((left != null) && (right == null));
            
            if (isSimpleFail)
            {
                result = false;
                final String differentBundles = _BUNDLE.getString("differentBundles");
                _message = 
                    String_helper.format
                    (
                        differentBundles, 
                        getClassName(left), 
                        getClassName(right)
                    );
            }
            else
            {
                // Both are non-null here. Own keys are counted only when both are
                // ContainerResourceBundles; otherwise getKeys() of both is used, which also lists
                // keys inherited from the parent chain.
                Keys keys = getKeys(left,right);
                Enumeration leftKeys = keys.getLeft();
                Enumeration rightKeys = keys.getRight();
                leftSize = Enumeration_helper.size(leftKeys);
                rightSize = Enumeration_helper.size(rightKeys);
                // Only the counts are compared, so two bundles with different keys of equal number
                // pass.
                result = (rightSize == leftSize);
                
                // Sem erro, não fará nada.
                if (!result)
                {
                    Object[] args =
                    {
                        getClassName(left), getClassName(right),
                        new Integer(leftSize), new Integer(rightSize)
                    };
                    final String differentSize = _BUNDLE.getString("differentSize");
                        
                    _message = MessageFormat.format(differentSize, args);
                }
            }
        }
        return result;
    }
    
    
    /** 
     * Testa se alguma das chaves de bundles redefine o significado de 
     * chaves dos seus pais.
     * 
     * @param bundles
     * @return O número de vezes que alguma das chaves dos bundles
     * redefiniu-se em algum dos bundles pais.
     */
    static int checkRedefinedParentKeys(ContainerResourceBundle[] bundles)
    {
        // A null array is treated as empty and returns 0 with _message null; null elements are
        // skipped.
        final int size = (bundles != null) ? bundles.length : 0;
        int numberOfFails = 0;
        final StringBuffer buffer = new StringBuffer(10);
        Object[] redefinedKeys = null;
        String s = null;
        
        // Limpa a mensagem.
        _message = null;
        
        for (int i = 0; i < size; ++i)
        {
            ContainerResourceBundle bundle = bundles[i];
            
            // Não será fazer nada se o bundle for nulo.
            redefinedKeys = (bundle != null) ? bundle.areKeysRedefined() : null;
            
            if (redefinedKeys != null)
            {
                String keyValue = null;
                String msge = null;
                
                // The result counts redefined keys over all bundles, not the number of bundles
                // that fail.
                numberOfFails += redefinedKeys.length;
                // Sorting gives a fixed key order in the message; Arrays.sort on Object[] needs
                // mutually Comparable keys, else ClassCastException.
                Arrays.sort(redefinedKeys);
                keyValue = _BUNDLE.getString("bundleRedefinesKeys");
                List asList = Arrays.asList(redefinedKeys);
                msge = String_helper.format(keyValue, getClassName(bundle), asList);
                keyValue = _BUNDLE.getString("checkRedefinedParentKeys");
                s = String_helper.format(_BUNDLE.getString("failMsge"), keyValue, msge);
                buffer.append(s + Consts._LINE_SEPARATOR);
            }
        }
        
        // With nothing redefined _message stays null.
        if (numberOfFails > 0)
            _message = buffer.toString();
        
        return numberOfFails;
    }

    
    /** 
     * Verifica se os bundles dados possuem todos o mesmo context bundle como
     * <I>parent</I>. É considerado um <I>bug</I> a existência de dois 
     * <I>parents</I> distintos para diferentes bundles 
     * nesse modelo de herança de <I>resource bundles</I>  utilizado.
     * 
     * @param bundles Os bundles a serem testados. 
     * @return O número de vezes que os bundles não herdam do mesmo contexto.
     */
    static int checkSameParent(ContainerResourceBundle bundles[])
    {
        // A null or empty array returns 0 with _message null.
        final int size = (bundles != null) ? bundles.length : 0;
        int numberOfFails = 0;
        int currentFails = 0;
    
        //limpa a mensagem.
        _message = null;
        
        if (size > 0)
        {
            final List messages = new ArrayList(size);
            final List bundleNames = new ArrayList(size);
            String s = null;
            // Every bundle is compared with the first one, not with its neighbour, so a first
            // bundle with a different parent makes every other bundle fail.
            ContainerResourceBundle bundle0 = bundles[0];
            // All names go into the header, including bundles that passed.
            bundleNames.add(getClassName(bundle0));
                
            for (int i = 1; i < size; ++i)
            {
                bundleNames.add(getClassName(bundles[i]));
                // The pairwise check resets _message, so its text is taken right after each call,
                // before the next iteration overwrites it.
                currentFails = checkSameParent(bundle0, bundles[i]);
                
                if (currentFails > 0)
                {
                    numberOfFails += currentFails;
                    messages.add(getMessage());
                }
            }
                
            if (numberOfFails > 0)
            {
                final String end = Consts._LINE_SEPARATOR;
                final String keyValue = _BUNDLE.getString("bundlesDontHaveSameParentInfo");
                s = String_helper.format(keyValue, bundleNames);
                // With exactly one failure the detail follows the header on the same line;
                // otherwise a line break separates them.
                s = (numberOfFails == 1) ? s : (s + end);
                s += listToString(messages);
                s = String_helper.format
                    (_BUNDLE.getString("failMsge"), _BUNDLE.getString("checkSameParent"), s);
                _message = s;
            }
        }
        
        return numberOfFails;
    }
    
    
    /** 
     * Verfica a sintaxe das chaves para o locale ou lista de locales dados.
     * 
     * @see #checkSyntax(ResourceBundle, ResourceBundle, boolean) Para detalhes do teste.
     * @param baseName 
     * @param locales Locales a serem testadas.
     * @throws MissingResourceException
     * @return Número total de falhas encontradas.
     */
    static int checkSyntaxForLocales
    (
            String baseName, 
            Locale[] locales, 
            boolean doUpperCaseCheck
    )
    throws MissingResourceException
    {
        final int factor = 100;
        int size = (locales != null) ? locales.length : 0;
        // A null baseName becomes empty, which skips the check and returns 0 without loading any
        // bundle.
        baseName = (baseName != null) ? baseName : new String();
        StringBuffer message = new StringBuffer(factor * 10);
        int numberOfFails = 0;
        
        // Limpa a mensagem.
        _message = null;
        
        // Início
        if (baseName.length() > 0)
        {
            // A missing base bundle throws MissingResourceException out of this method, as does a
            // missing localized bundle below.
            final ResourceBundle baseBundle = ResourceBundle.getBundle(baseName); 
            Locale locale = null;
            ResourceBundle localBundle = null;
            int currentFails = 0;
            
            
            for (int i = 0; i < size; ++i)
            {
                locale = locales[i];
                // A null locale gives a null local bundle, which checkSyntax counts as one failure
                // against the non-null base.
                localBundle = (locale != null) ? ResourceBundle.getBundle(baseName, locale) : null;
                // checkSyntax overwrites _message, so each failing locale's text is copied into
                // the buffer at once.
                currentFails = checkSyntax(baseBundle, localBundle, doUpperCaseCheck);
                
                if (currentFails > 0)
                {
                    message.append(getMessage() + Consts._LINE_SEPARATOR);
                    numberOfFails += currentFails;
                }
            }
            
            // When no locale fails, _message keeps what the last checkSyntax left, which is null
            // in that case.
            if (numberOfFails > 0)
                _message = message.toString();
            
        } // Fim teste sintaxte.
        return numberOfFails;
    }
    
    
    /** 
     * Verifica a <I>strings</I> das chaves de um bundle local em relação ao 
     * bundle global, se é que esse exista, é exportado via <tt>getBundle()</tt>.
     * 
     * @param base Bundle base.
     * @param local Bundle local.
     * @param doUpperCaseCheck Se <tt>true</tt> faz um teste sobre se a chave
     *                         inicia com letra maíscula. Esse teste é usado
     *                         para nos certificar que tipoes <I>container 
     *                         classes</I> não estejam sendo utilizados de 
     *                         forma involuntária, dada a semelhança do 
     *                         nome de algumas delas ( <tt>java.util.ListResourceBundle</tt>,
     *                          <tt>java.util.PropertyResourceBundle</tt>).
     * @return Número de <I>strings</I> que diferem entre os dois bundles.
     */
    static int checkSyntax(ResourceBundle base, ResourceBundle local, boolean doUpperCaseCheck)
    {
        int numberOfFails = 0;
        String message = null; 
        
        // Limpa a mensagem
        _message = null;
        
        // Compara uma a uma a verificação das chaves do global e do local.
        numberOfFails = equalKeys(base, local,  false);
        
        // Only the key sets are compared (values ignored); the case check runs only when they
        // match.
        if (numberOfFails > 0)
        {
            message = getMessage();
        } 
        else if (doUpperCaseCheck && (base != null)) // Verifica sintaxe das chaves.
        {
            // The case check applies to the local bundle and is skipped when base is null.
            numberOfFails = checkKeySyntax(local);
            if (numberOfFails > 0)
                message = getMessage();
        }            
        
        // The detail is wrapped in the failMsge template together with the checkSyntax label.
        if (numberOfFails > 0)
        {
            message =
                String_helper.format
                    (
                        _BUNDLE.getString("failMsge"),
                        _BUNDLE.getString("checkSyntax"), message
                    );
            _message = message;
        } 
        
        return numberOfFails;
    }
    

    /** 
     * Esse método consultar o estado do último teste realizado e retorna 
     * a mensagem produzida. Vale salientar que esse método retorna <tt>null</tt>
     * no caso em que não exista um teste prévio ou nenhum deles tenha ocasionado
     * uma mensagem.
     * 
     * @return A mensagem produzida no último teste.
     */
    static String getMessage()
    {
        // Shared static state: every check clears and rewrites it, and nested checks overwrite it
        // too, so read it right after the check it belongs to.
        return _message;
    }
    
    
    /** 
     * Esse método recebe uma lista de <I>strings</I> e retorna 
     * essas concatenadas em um objeto <tt>String</tt>. As strings
     * são separadas por um <I>line separator</I> (system independent).
     * 
     * @param list Lista de strings a ser concatenadas em uma
     *             lista.
     * @return Um objeto <tt>String</tt> com as strings concatenadas de 
     *         <tt>list</tt>.  <tt>null</tt> será retornado no caso que a 
     *         lista de strings tenha tamanho 0.
     */
    static String listToString(List list)
    {
        final int factor = 1000;
        final String end = Consts._LINE_SEPARATOR;
        // A null list throws NullPointerException here.
        int size = list.size();
        final int last = size - 1;
        String result = null;
        StringBuffer buffer = new StringBuffer(factor);
        Object[] objects = list.toArray();
        
        for (int i = 0; i < size; ++i)
        {
            // The separator goes between items only: a, b, c give a, separator, b, separator, c
            // with nothing after c.
            if (i < last)
                buffer.append(objects[i].toString() + end);
            else
                buffer.append(objects[i].toString());
        }
        
        // An empty list, or items that all print as empty strings, return null rather than an
        // empty string.
        if (buffer.length() > 0)
            result = buffer.toString();
            
        return result;
    }
    

    /** 
     * Esse método permite visualizar o conteúdo do bundle 
     * base e os de todas as localizações que você queira. 
     * Esse método não usa a herança dos <I>parents</I> caso não 
     * tenha a chave definida no bundle local o faz aparecer.
     * 
     * @param baseName Bundle base, <I>parent</I>.
     * @param locales Locales dos bundles a testar.
     * @throws MissingResourceException
     * @return Uma String que apresenta o conteúdo dos bundles solicitados.
     */
    static String toStringAllLocales(String baseName, Locale[] locales)
    throws MissingResourceException
    {
        final String bundleText = _BUNDLE.getString("bundle");
        final String defaultLocale = _BUNDLE.getString("defaultLocale");
        final String end = Consts._LINE_SEPARATOR;
        final int cIni = 100;
        final String baseNameIsNull = "baseName == null";
        final String localesIsNull = "locales == null";
        
        // Testa parâmetros.
        if (baseName == null)
            throw new NullPointerException(baseNameIsNull);
            
        if (locales == null)
            throw new NullPointerException(localesIsNull);
        
        final int nLocales = locales.length;
        // The base bundle is the default-locale one; it is the source of the key list and the
        // header locale.
        final ResourceBundle defaultBundle = ResourceBundle.getBundle(baseName);
        final ResourceBundle[] localBundles = new ResourceBundle[nLocales];
        Locale locale = null;
        final Locale[] nonNullLocales = new Locale[nLocales];
        final Object[] args = new Object[4];
        int nonNullCounter = 0;
        
        // Criar bundles
        for (int i = 0; i < nLocales; ++i)
        {
            locale = locales[i];
            
            // Null locales are dropped and the rest packed at the front, keeping bundles and
            // locales aligned by index; the unused tail stays null, which is where toStringKeys
            // stops.
            if (locale != null)
            {
                nonNullLocales[nonNullCounter] = locale;
                localBundles[nonNullCounter] = ResourceBundle.getBundle(baseName, locale);
                ++nonNullCounter;
            }
        }
        
        String line = null;
        final StringBuffer output = new StringBuffer(cIni);
        
        args[0] = bundleText;
        args[1] = baseName;
        args[2] = defaultLocale;
        // Shows the locale the base bundle actually resolved to, which is empty for the root
        // bundle.
        args[3] = defaultBundle.getLocale().toString();
        line = (end + _HEADER_FMT.format(args) + end);
        output.append(line);
        line = toStringAllLocales_helper(defaultBundle, localBundles, nonNullLocales);
        output.append(line);
        
        return output.toString();
    }
    
    
    /* ============================================================================
     *
     *
     *                   Métodos auxiliares privados.
     *
     *
     * ============================================================================
     */
    
    
    /** 
     * Verifica se os bundles dados possuem o mesmo parent.
     * Vale salientar que se os dois bundle são nulos, este teste 
     * resultará verdadeiro.
     * 
     * @param left 
     * @param right
     */
    private static int checkSameParent(ContainerResourceBundle left,ContainerResourceBundle right)
    {
        int failCounter = 0;
        // Two nulls or the same instance pass with no message; exactly one null fails once.
        final boolean easyOkCase = ((left == null) && (right == null)) || (left == right);
        
        //Limpa a mensagem.
        _message = null;
        
        if (!easyOkCase) // Teste deve ser realizado.
        {
            final boolean isSimpleFail = 
                ((left == null) && (right != null)) ||
                ((left != null) && (right == null));
            
            if (isSimpleFail)
            {
                ++failCounter;
                final String differentBundles = _BUNDLE.getString("differentBundles");
                _message = String_helper.format
                    (differentBundles, getClassName(left), getClassName(right));
            }
            else
            {
                // Both are non-null here; only their parents are compared, not their own keys.
                final ResourceBundle leftParent = left.getParent();
                final ResourceBundle rightParent = right.getParent();
                failCounter = checkSameParent_helper
                    (leftParent, rightParent, getClassName(right));
            }
        }
        
        return failCounter;
    }
    
    
    /** 
     * Verifica se todas as chaves de um bundle fora da prática padrão
     * iniciam com uma letra maiúscula.
     * 
     * @param bundle
     * @return Número de chaves que iniciam com letra minúscula.
     */
    private static int checkKeySyntax(ResourceBundle bundle)
    {
        int numberOfFails = 0;
        Enumeration keys = null;
        
        // Limpa mensagem
        _message = null;
        
        if (bundle != null)
        {
            // A container bundle contributes only its own contents; a plain bundle also yields
            // parent keys.
            keys = getKeys(bundle);
            
            if (keys != null)
            {
                final String className = getClassName(bundle);
                // TreeSet keeps the failing keys sorted and unique for the message.
                final SortedSet wrongKeys = new TreeSet();
                String key = null;
        
                while (keys.hasMoreElements())
                {
                    key = keys.nextElement().toString();
                    
                    // Only a lowercase first character fails; digits, symbols and uppercase
                    // letters pass.
                    if (Character.isLowerCase(key.charAt(0)))
                        wrongKeys.add(key);
                }
                
                numberOfFails = wrongKeys.size();
                
                if (numberOfFails > 0)
                {        
                    Object[] args =      
                    {
                        new Integer(numberOfFails),
                        className,
                        wrongKeys 
                    };
                    String key2 = "onBundleKeysDontStartWithUpperCaseLetter";
                    String keyValue = _BUNDLE.getString(key2);
                    _message = MessageFormat.format(keyValue, args);
                }
            }
        }
        
        return numberOfFails;
    }
    
    
    private static int checkSameParent_helper
    (
            ResourceBundle leftParent,
            ResourceBundle rightParent,
            String rightClassName
    )
    {
        // Identity first: the same parent instance, or two nulls, passes with no message.
        final boolean areEqual = (leftParent == rightParent);
        int numberOfFails = 0;
        boolean writeMessage = false;
            
        if (!areEqual)
        {
            final boolean isFail = 
                ((leftParent == null) && (rightParent != null)) ||
                ((leftParent != null) && (rightParent == null));
            
            if (isFail) // Não são ambos nulos.
            {
                ++numberOfFails;
                writeMessage = true;
            }
            else // São do mesmo tipo ? Inicialmente: ainda não sabemos ...
            {
                final String lName = leftParent.getClass().getName();
                final String rName = rightParent.getClass().getName(); 
                
                // Parents of different classes count as one failure whatever their contents.
                if (! lName.equals(rName)) // São do mesmo tipo ?
                {
                    ++numberOfFails;
                    writeMessage = true;
                }
                else // Agora sim, são ambos do mesmo tipo e não são nulos.
                {
                    // Same class, distinct instances: they pass only if key sets and every value
                    // match; each missing or differing key counts once.
                    numberOfFails = equalKeys(leftParent, rightParent, true);
                    _message = getMessage();
                }
            }
            
            if (writeMessage)
            {
                final String leftParentName = (leftParent != null) ? leftParent.getClass().getName() : null;
                final String rightParentName = (rightParent != null) ? rightParent.getClass().getName() : null;
                final String wrongParentBundle = _BUNDLE.getString("bundleWithWrongParent");
                // Argument order: right bundle name, its parent class, then the left parent class.
                Object[] args =
                {
                    rightClassName,
                    rightParentName,
                    leftParentName
                };
                
                _message = MessageFormat.format(wrongParentBundle, args);
            }
        }
        return numberOfFails;
    }
    
    
    /** 
     * Verifica se o conjunto de chaves e seus valores são iguais em outro 
     * bundle. 
     * Vale salientar que se os dois bundle são nulos, este teste 
     * resultará verdadeiro.
     * 
     * @param left Bundle com o qual será feita a comparação da <I>chaves</I>.
     * @param right
     * @param checkValues Se <tt>true</tt>, em adição a verificação, compara
     *                    os valores delas dentro de cada bundle.
     * @return Número de chaves diferentes. Se o segundo bundle possui mais, 
     *         ou menos chaves que o primeiro, e/ou essas chaves possuem 
     *         valores diferentes.
     */
    private static int equalKeys(ResourceBundle left, ResourceBundle right, boolean checkValues)
    {
        int numberOfFails = 0;
        // Two nulls or the same instance give 0; exactly one null gives 1 with a differentBundles
        // message.
        final boolean easyOkCase = ((left == null) && (right == null)) || (left == right);
        
        if (!easyOkCase)
        {
            final boolean isSimpleFail = 
                ((left == null) && (right != null)) ||
                ((left != null) && (right == null));
            
            if (isSimpleFail)
            {
                ++numberOfFails;
                final String differentBundles = _BUNDLE.getString("differentBundles");
                _message = String_helper.format
                    (
                          differentBundles, 
                          getClassName(left), 
                          getClassName(right)
                    );
            }
            else
            {
                numberOfFails = equalKeys_helper(left, right, checkValues);
            }
        }
        
        return numberOfFails;
    }
    
    
    private static int equalKeys_helper
    (
            ResourceBundle left, 
            ResourceBundle right, 
            boolean checkValues
    )
    {
        _message = null;
        // checkEqualSize resets _message and, on a size mismatch, leaves its own text there; that
        // is the message callers see then.
        final boolean haveSameSize = ContainerResourceBundleHandler.checkEqualSize(left,right);
        // A size mismatch counts as exactly one failure however many keys differ, and no key is
        // compared.
        int numberOfFails = haveSameSize ? 0 : 1;
        
        if (haveSameSize)
        {
            final Enumeration keys = getKeys(left);
            
            if (keys != null)
            {
                final SortedSet wrongKeys = new TreeSet();
                // Ordena pelas chaves usando o próprio comparador de DifferentValues.
                final SortedSet differentKeyValues =
                    new TreeSet(new DifferentValues(null, null, null)); 
                String rightValue = null;
                
                while (keys.hasMoreElements())
                {
                    // Only keys of left are walked; right.getString also searches right's parent
                    // chain, so a key right inherits counts as present.
                    Object key = keys.nextElement();
                    rightValue = null; 
                    
                    try
                    {
                        rightValue = right.getString(key.toString());
                    }
                    catch (MissingResourceException e)
                    {
                        wrongKeys.add(key);
                        ++numberOfFails;
                        // A missing key counts once and skips the value comparison.
                        continue;
                    }
                    
                    if (checkValues)
                    {
                        // Values are read as strings; a non-String value makes getString throw
                        // ClassCastException.
                        final String leftValue = left.getString(key.toString());
                        
                        if (! rightValue.equals(leftValue))
                        {
                            ++numberOfFails;
                            DifferentValues keyValues = 
                                new DifferentValues(key.toString(), leftValue, rightValue);
                            differentKeyValues.add(keyValues);
                        }
                    }
                }
                // Also called when nothing failed; it then leaves _message untouched.
                equalKeys_helperMessage
                (
                     getClassName(left),
                     getClassName(right),
                     wrongKeys,
                     differentKeyValues
                );
            }
        }
        
        return numberOfFails;
    }
    
    
    private static void equalKeys_helperMessage
    (
            String left, 
            String right, 
            SortedSet wrongKeys,
            SortedSet differentKeyValues
    )
    {
        StringBuffer message = new StringBuffer(10);
        final int nKeys = wrongKeys.size();
        final int nValues = differentKeyValues.size();
        
        // Missing-key and differing-value texts are appended back to back, with no separator
        // between them.
        if ( nKeys > 0)
        {
            final Object[] args = 
            {
                new Integer(wrongKeys.size()),
                right,
                wrongKeys 
            };
            final String keyValue = _BUNDLE.getString("onBundleKeysDontExist");
            message.append(MessageFormat.format(keyValue, args));
        }
        
        if (nValues > 0)
        {
            final Iterator it = differentKeyValues.iterator();
            final int size = differentKeyValues.size();
            final List keys = new ArrayList(size);
            final List leftValues = new ArrayList(size);
            final List rightValues = new ArrayList(size);
            DifferentValues keyInfo = null;
            
            // The set iterates in key order, so the three lists stay aligned by position.
            while (it.hasNext())
            {
                keyInfo = (DifferentValues) it.next();
                keys.add(keyInfo._key);
                leftValues.add(keyInfo._leftValue);
                rightValues.add(keyInfo._rightValue);
            }
            
            final Object[] args = 
            {
                left, 
                right,
                differentKeyValues,
                leftValues,
                rightValues
            };
            final String differentValues = _BUNDLE.getString("differentValues");
            final String messageText = MessageFormat.format(differentValues, args);
            message.append(messageText);
        }
        
        // With nothing to report _message is left as it was.
        if (nKeys + nValues > 0) 
            _message = message.toString();
    }
    
    
    /** 
     * Retorna a enumeração de chaves de um
     * resource bundle.
     * 
     * @param bundle
     * @return Se <tt>bundle</tt> for null, retornara <tt>null</tt>, não
     *         lançará NullPointerException
     */
    private static Enumeration getKeys(ResourceBundle bundle)
    {
        Enumeration result = null;
        
        if (bundle != null)
        {
            // ResourceBundle.getKeys() also lists keys from the parent chain; a container bundle
            // lists only its own contents.
            if (bundle instanceof ContainerResourceBundle)
            {
                ContainerResourceBundle container = (ContainerResourceBundle) bundle;
                result = container.getContents().keys();
            }
            else
            {
                result = bundle.getKeys();
            }
        }
        
        return result;
    }
    
    
    /** 
     * Retorna o nome da classe de um objeto sem o
     * package.
     * Retorna <tt>""</tt> no caso que o objeto
     * não tenha package definido. Retorna <tt>null</tt> no
     * caso que object seja <tt>null</tt>.
     * 
     * @param object
     * @return O nome da classe, sem o package.
     */
    private static String getClassName(Object object)
    {
        String result = null;
        
        if (object != null)
        {
            String longName = object.getClass().getName();
            // Example: java.util.Locale gives Locale, a.B$C gives B$C, and a class in the default
            // package gives an empty string.
            final int lastIndex = longName.lastIndexOf(".");
            
            if (lastIndex == -1)
            {
                result = "";
            }
            else
            {
                final int begin = lastIndex + 1;
                final int end = longName.length();
                result = longName.substring(begin, end);
            }
        }
        
        return result;
    }
    
    
    /** 
     * Recupera o conjunto de chaves de dois resource bundles
     * considerado se eles são
     * ContainerResourceBundles.
     * 
     * @param left Primeiro bundle.
     * @param right Segundo bundle. 
     * @return As chaves de cada bundle.
     */
    private static Keys getKeys(ResourceBundle left, ResourceBundle right)
    {
        // Both arguments must be non-null; every caller checks this first.
        Enumeration leftKeys = null;
        Enumeration rightKeys = null;
        
        final boolean bothAreContainerResourceBundles =    
            (left instanceof ContainerResourceBundle) && 
            (right instanceof ContainerResourceBundle);    
            
        // Own contents are used only when both are containers, so the two bundles are always
        // enumerated the same way.
        if (bothAreContainerResourceBundles)          
        {                                             
            leftKeys = ((ContainerResourceBundle)left).getContents().keys();
            rightKeys = ((ContainerResourceBundle)right).getContents().keys();
        }                                            
        else
        {                                             
            leftKeys = left.getKeys();            
            rightKeys = right.getKeys();
        }
        
        return new Keys(leftKeys, rightKeys);
    }
    
    
    /** 
     * Retorna se possível uma String com as chaves, os 
     * valores do bundle base e as localizações.
     * Vale salientar que <tt>keys</tt>, <tt>bundles</tt>, <tt>locales</tt> 
     * devem representar as chaves e os bundles (e seus respectivos locales)
     * na devida ordem.
     * Só é esperado que o tamanho dos dois array de bundles <tt>bundles</tt>,
     * <tt>locales</tt> sejam iguais.
     *  
     * @param keys As chaves a serem aramzenadas em uma string.
     * @param maxKeyLength Valor máximo do tamanho das chaves.
     * @param baseBundle O bundle <B>padrão</B>, estendido pelos outros
     *                   bundles locais.
     * @param bundles Os outros bundles arrays de bundles.
     * @param locales Os locales correspondentes aos bundles cujas chaves/valores 
     *                estarão inseridos na string a ser retornada.
     * @return A string montada, ou <tt>null</tt> se não houver chaves.
     */
    private static String toStringKeys
    (
            Enumeration keys, 
            int maxKeyLength,
            ResourceBundle baseBundle,
            ResourceBundle[] bundles,
            Locale[] locales
    )
    {
        final int factor = 1000;
        final int size = bundles.length;
        final int nArgs = 3;
        final String empty = "";
        final String end = Consts._LINE_SEPARATOR;
        int blankCounts = 0;
        int keyCounter = 0;
        String key = null;
        String line = null;
        String output = null;
        StringBuffer buffer = new StringBuffer(factor);
        Locale locale = null;
        // parâmetros para objeto MessageFormat.
        final Object[] lineArgs = new Object[nArgs];
        
        while (keys.hasMoreElements())
        {
            // Keys must be Strings; any other key type throws ClassCastException.
            key = (String) keys.nextElement();
            // Padding count for alignment: with maxKeyLength 8, key Title gets 3.
            blankCounts = maxKeyLength - key.length();
            // Passed as a String so MessageFormat applies no number grouping: 1000 stays 1000, not
            // 1,000.
            lineArgs[0] = Integer.toString(keyCounter);
            lineArgs[1] = String_helper.appendBlanks(key, blankCounts);
            lineArgs[2] = baseBundle.getString(key);
            line = _DEFAULT_KEY_FMT.format(lineArgs) + end;
            buffer.append(line);
            
            for (int i = 0; i < size; ++i)
            {
                locale = locales[i];
                
                // locales must hold at least bundles.length entries, aligned with bundles by
                // index; the first null ends the locale lines for this key.
                if (locale == null) 
                    break; // Para quando só quer especificar 3, 4 bundles só.
                   
                lineArgs[0] = locales[i];
                lineArgs[1] = String_helper.appendBlanks(empty, maxKeyLength);
                // getString searches the bundle's parent chain, so a key absent locally shows the
                // inherited value, and a key absent everywhere throws MissingResourceException.
                lineArgs[2] = bundles[i].getString(key); // Ignorar a "herança".
                line = _LOCALE_KEY_FMT.format(lineArgs) + end;
                buffer.append(line);
            }
            
            ++keyCounter;
        }
        
        // An empty enumeration gives null.
        if (keyCounter != 0)
            output = buffer.toString();
        
        return output;
    }
    
    
    /** 
     * Esse método monta uma string com as chaves, o 
     * conteúdo do bundle base e os locales dos 
     * demais bundles, onde aparece o conteúdo 
     * mesmo dos bundles locais. É um método útil para 
     * a origem no qual se quer "ver" o conteúdo 
     * de todos os bundles usados com certa aplicação.
     * 
     * @param baseBundle
     * @param bundles
     * @param locales
     * @return A string montada, ou <tt>null</tt> se não houver chaves.
     */
    private static String toStringAllLocales_helper
    (
            ResourceBundle baseBundle, 
            ResourceBundle[] bundles,
            Locale[] locales
    )
    {
        // A second enumeration is taken for the length scan, since an Enumeration has no reset and
        // toStringKeys needs its own full pass.
        final Enumeration keys = getKeys(baseBundle);
        // Tamanho da maior chave, usado para alinhar a saída.
        final int length = Enumeration_helper.maxLengthKey(getKeys(baseBundle));
        
        String output = null;
        
        // A null enumeration gives null output.
        if (keys != null)
            output = toStringKeys(keys, length, baseBundle, bundles, locales);
        
        return output;
    }
        
    /* ============================================================================
     *                   
     *                   Subclasses de apoio.
     *
     * ============================================================================
     */
        
    private static class DifferentValues implements Comparator
    {
        /**
         * One instance holds a differing key with both values; the all-null instance serves only
         * as the comparator ordering these entries by key.
         */
        private String _key = null;
        private String _leftValue = null;
        private String _rightValue = null;
        
        private DifferentValues(String key, String leftValue, String rightValue)
        {
            _key = key;
            _leftValue = leftValue;
            _rightValue = rightValue;
        }
        
        @Override
        public int compare(Object left, Object right) 
        {
            DifferentValues dLeft = (DifferentValues) left;
            DifferentValues dRight = (DifferentValues) right;
            String leftKey = dLeft._key;
            String rightKey = dRight._key;
            
            // Orders by key only, so the TreeSet keeps one entry per key; a null key throws
            // NullPointerException.
            return leftKey.compareTo(rightKey);
        } 
        
        @Override
        public boolean equals(Object object)
        {
            // Equality is identity; the TreeSet relies on compare instead.
            boolean result = false;
            
            if (object != null)
            {
                if (getClass() != object.getClass())
                    result = false;
                else
                    result = (this == object);
            }
            
            return result;
        }
        
    } // Fim da classe DifferentValues.
        
    
    /** 
     * Encapsular as chaves de um bundle padrão e um 
     * local, ambos geralmente nulos. Utilizado para minimizar
     * número de cálculos a serem feitos. Evita trabalho
     * repetitivo.
     */
    private static class Keys
    {
        /**
         * An Enumeration has no reset, so a Keys serves one pass; fetch a new one for another
         * walk.
         */
        private Enumeration _left = null;
        private Enumeration _right = null;
        
        private Keys(Enumeration left, Enumeration right)
        {
            _left = left;
            _right = right;
        }
        
        private Enumeration getLeft()
        {
            return _left;
        }
            
        private Enumeration getRight()
        {
            return _right;
        }
    } // Fim da classe Keys.
    
    
} // Fim da classe ContainerResourceBundleHandler.
