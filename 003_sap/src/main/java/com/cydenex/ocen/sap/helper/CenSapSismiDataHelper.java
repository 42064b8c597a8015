/*
 * Downloads a list of seismic events from a configured web portal and turns each row into a
 * CensapSismiEvents added to the caller's list. getEventList resolves the URL, optionally filling
 * latitude, longitude and magnitude placeholders from an area via getContextMap. It then loads the
 * portal's column definitions keyed by position and hands the downloaded text to either an HTML
 * table parser driven by SAX or a delimited-text parser. Both parsers route each cell through
 * storeDataColum, which parses numbers with the configured decimal separator and dates into a UTC
 * string plus a timestamp. Results are int flags where 0 is success and a positive value an error;
 * smaller helpers cover UTC conversion, URL shortening and choosing a resource bundle by user or
 * area language.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiHttpConnectionHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtLanguage;
import com.cydenex.ocen.sap.domain.CenSapBatchSessionObject;
import com.cydenex.ocen.sap.domain.CenSapSismiThreadMain;
import com.cydenex.ocen.sap.persistence.CensapSismiAreas;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigColumn;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigFile;
import com.cydenex.ocen.sap.persistence.CensapSismiEvents;
import com.cydenex.ocen.sap.persistence.CensapSismiPortals;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenPatternHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class CenSapSismiDataHelper
{

    private static final String EXP_REG_URL_SHORT      = "(http|ftp|https|www)(://|\\.)[A-Za-z0-9-_\\.\\@\\:]+(?<!\\/)"; //$NON-NLS-1$
    /**
     * Configuration key read by errChkDecimalSeparator to decide whether a wrong decimal separator
     * is an error or only a warning.
     */
    private static final String CTE_ERROR_CHK_DECIMAL_SEPARATOR = "SAP_SismiErrChkDecimalSeparator"; //$NON-NLS-1$
    /**
     * Resource bundle key whose message is used when a column-definition query fails.
     */
    private static final String _CEN_ERR_OPERATING_DB  = "ErrorWhileOperatingDatabase";
    /**
     * Value of the config file format that selects HTML table parsing; any other value is treated
     * as delimited text.
     */
    private static final String CTE_URL_ISHTML         = "HTML";
    /**
     * Separator codes mapped to characters by getCharacterCte; COM also selects comma as the
     * decimal separator for numeric columns.
     */
    public static final String  CTE_ISCOM              = "COM";
    public static final String  CTE_ISPUN              = "PUN";
    public static final String  CTE_ISPYC              = "PYC";
    private static final String CTE_ISTAB              = "TAB";

    /**
     * Parameter codes stored in the column configuration; each configured column names one of
     * these to say which event field it fills.
     */
    private static final String FIELD_CODE             = "CODE";
    /**
     * DATE and HOUR columns are combined into one DAHO value, so a portal may give date and time
     * in separate columns or in one.
     */
    public static final String  FIELD_DATE             = "DATE";
    public static final String  FIELD_HOUR             = "HOUR";
    private static final String FIELD_LATI             = "LATI";
    private static final String FIELD_LONG             = "LONG";
    private static final String FIELD_PROF             = "PROF";
    private static final String FIELD_MAGN             = "MAGN";
    private static final String FIELD_LOCA             = "LOCA";
    private static final String FIELD_QDAT             = "QDAT";
    public static final String  FIELD_DAHO             = "DAHO";
    /**
     * DAHOT holds date and time in one cell in the yyyy-MM-dd'T'HH:mm:ss form.
     */
    public static final String  FIELD_DAHOT            = "DAHOT";

    /**
     * A magnitude such as "Mw:4.5" is cut after this character, leaving "4.5" to parse.
     */
    private static final String FIELD_CHECK_MAGNITUDE  = ":";

    /**
     * Placeholder keys filled from the area bounds when the portal URL is treated as a pattern.
     */
    public static final String  PARAM_LAT_MAX          = "LAT_MAX";
    public static final String  PARAM_LAT_MIN          = "LAT_MIN";
    public static final String  PARAM_LON_MAX          = "LON_MAX";
    public static final String  PARAM_LON_MIN          = "LON_MIN";
    public static final String  PARAM_MAG_MIN          = "MAG_MIN";

    /**
     * Date layouts for HTML and CSV sources; the CSV one uses dots between hour, minute and
     * second.
     */
    private static final String DEFAULT_FORMAT_DATE_HTML = "yyyy/MM/dd HH:mm:ss";                 //$NON-NLS-1$
    private static final String DEFAULT_FORMAT_DATE_CSV = "dd/MM/yyyy HH.mm.ss"; //$NON-NLS-1$

    /**
     * Passed as both media type arguments of the HTTP GET for either source format.
     */
    private static final String FILE_FORMAT            = "text/xml";

    /**
     * Configuration keys for the large and regional event types, with defaults "1" and "2" applied
     * by getTypeLarge and getTypeRegional.
     */
    private static final String CTE_TIPOLOGIA_GRANDE      = "SAP_sismi_tipologia_grande";           //$NON-NLS-1$
    private static final String CTE_TIPOLOGIA_REGIONAL    = "SAP_sismi_tipologia_regionale";        //$NON-NLS-1$
    
  

    // ------------------------------------------------------
    /**
     * @return 0 if OK, >0 if Error.
     */
    public static int getEventList(CenSapBatchSessionObject batchSessionObject,
                                   CensapSismiConfigFile config,
                                   List listEvents,
                                   CensapSismiPortals sismiPortals,
                                   CensapSismiAreas sismiAreas) throws CenBusinessRuleException
    {

        int returnFlag = 0;
        String url = null;
        String contentFile = null;
        Log logInstance = Log.getInstance();

        HashMap columnsData = new HashMap(10);


        try
        {
            String fileFormat = config.getFormatFile();
            String urlPattern;
            
            // In multiportal mode each portal has its own URL; otherwise one global URL is shared
            // by every call.
            if(CenSapSismiThreadMain.useMultiportal()){
                urlPattern = sismiPortals.getUrlPortals();
            }else{
                urlPattern = CenBdiShared.getUrlSismi();
            }
            
            // Placeholders are only filled when the configuration value is exactly "1"; with any
            // other value or none the URL is used as written.
            if("1".equals(CenBdiShared.getCteValueWithOutException("SAP_url_sismi_use_patterns"))){
                HashMap<String,String> contextMap = getContextMap(sismiAreas);
                url = CenPatternHelper.formatString(urlPattern, null, contextMap);
                
            }else{
                url = urlPattern;
            }
            
            // The resolved URL is written back into the portal object, so callers reading it
            // afterwards get the final URL rather than the pattern.
            sismiPortals.setUrlPortals(url);
            
            

            // Guarda la definicion de las columnas en un diccionario.
            // -------------------------------------------------------
            fillColDefinition(batchSessionObject,columnsData,config);

            //Hacemos acceso a la url indicada.
            //----------------------------------
            Log.getInstance().detail("Waiting response from " + url);
            // Both branches fetch the same way with GET; only the parser that reads the response
            // differs.
            if (CTE_URL_ISHTML.equals(fileFormat))
            {
                contentFile = CenBdiHttpConnectionHelper.obtainStringDataFromHttpUrl(url,null,FILE_FORMAT,FILE_FORMAT,"GET");
                Log.getInstance().detail("Response received");
                returnFlag = processHttpTableData(config,listEvents,contentFile,columnsData);
            }
            else
            {
                contentFile = CenBdiHttpConnectionHelper.obtainStringDataFromHttpUrl(url,null,FILE_FORMAT,FILE_FORMAT,"GET");
                Log.getInstance().detail("Response received");

                returnFlag = processCsvTableData(config,listEvents,contentFile,columnsData);
            }

            Log.getInstance().detail("Response proccessed");
        }
        catch (IOException e)
        {
            // Exceptions caught here are logged with the URL and turned into flag 1 instead of
            // being propagated.
            logInstance.trace("Error accesing URL:" + url);
            logInstance.trace(Exception_helper.getStackTrace(e));
            returnFlag = 1;
        }
        catch (Exception e)
        {
            logInstance.trace("Error accesing URL:" + url);
            logInstance.trace(Exception_helper.getStackTrace(e));
            returnFlag = 1;
        }

        return returnFlag;
    }


    // ------------------------------------------------------
    /**
     * @return 0 if OK, >0 if Error.
     */
    public static int processHttpTableData(CensapSismiConfigFile config,
                                           List listEvents,
                                           String content,
                                           Map columnsData) throws CenBusinessRuleException
    {
        int returnFlag = 0;
        // One-element array lets the SAX handler report its own error flag back, since a content
        // handler has no return value.
        int[] returnFlagObject = new int[1];
        returnFlagObject[0] = 0;

        // The handler appends parsed events to listEvents as it reads rows, using the column
        // definitions to map cells.
        CenSapSismiParserSaxHtml parser = new CenSapSismiParserSaxHtml(listEvents,columnsData,config,returnFlagObject);

        // Reference text that marks which table in the page holds the events.
        String cteSearchRef = CenBdiShared.getRefHtml();
        String elementTable = "table";

        int posRef;
        int indexTableInit;
        int indexTableEnd;
        String contentTable;

        posRef = content.indexOf(cteSearchRef,0);
        // A marker at position 0 is treated the same as a missing one.
        if (posRef > 0)
        {
            // Finds the last "table" before the marker and steps back one to include '<'; if
            // "<table" starts at 100, "table" is at 101 and the start is 100.
            indexTableInit = content.lastIndexOf(elementTable,posRef - 1) - 1;
            // Finds the next "table" after the marker, the closing tag, and moves past it plus
            // '>'; if "</table>" starts at 500, "table" is at 502 and the exclusive end is 502 + 1
            // + 5 = 508.
            indexTableEnd = content.indexOf(elementTable,posRef + 1) + 1 + elementTable.length();
            // Both bounds must be positive and ordered, otherwise there is no usable table and
            // flag 2 is returned.
            if (indexTableInit > 0 && indexTableEnd > 0 && indexTableInit < indexTableEnd)
            {
                contentTable = content.substring(indexTableInit,indexTableEnd);
                // XML predefines only five entities, so an undeclared &nbsp; would make the parse
                // fail; it is replaced with a plain space first.
                contentTable = contentTable.replaceAll("&nbsp;"," ");

                try
                {
                    XMLReader xr = XMLReaderFactory.createXMLReader();
                    // Remote content: do not resolve external entities
                    xr.setFeature("http://xml.org/sax/features/external-general-entities",false);
                    xr.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
                    xr.setContentHandler(parser);
                    // The table fragment is parsed as XML, so it must be well-formed markup; any
                    // SAX or IO error gives flag 2.
                    xr.parse(new InputSource(new StringReader(contentTable)));
                }
                catch (SAXException e)
                {
                    returnFlag = 2;
                    Log.getInstance().trace(Exception_helper.getStackTrace(e));
                }
                catch (IOException e)
                {
                    returnFlag = 2;
                    Log.getInstance().trace(Exception_helper.getStackTrace(e));
                }
            }
            else
            {
                Log.getInstance().trace("No Table in Html.");
                returnFlag = 2;
            }
        }
        else
        {
            Log.getInstance().trace("No Patron Reference Html:" + cteSearchRef);
            returnFlag = 2;
        }

        // A positive flag set by the handler replaces the local result, so row-level errors reach
        // the caller even when the parse itself succeeded.
        if (returnFlagObject[0] > 0)
        {
            returnFlag = returnFlagObject[0];
        }

        return returnFlag;
    }


    // ------------------------------------------------------
    /**
     * @return 0 if OK, >0 if Error.
     */
    public static int processCsvTableData(CensapSismiConfigFile config,
                                          List listEvents,
                                          String content,
                                          Map columnsData) throws CenBusinessRuleException
    {
        int returnFlag = 0;

        // Rows and columns are counted from 1; maxActualCol ends up as the position of the last
        // header column holding text.
        int actualRow = 1;
        int actualCol = 1;
        int maxActualCol = 0;
        String newLine = "\n";

        String token = "";
        boolean checkLabelHeaderNok = false;
        boolean checkDataNok = false;

        CensapSismiEvents sismiEvents = null;

        String dateValue = null;
        String hourValue = null;

        String fieldSeparator = config.getFieldSeparator();
        // Date and hour cells are read with the CSV layout dd/MM/yyyy HH.mm.ss.
        SimpleDateFormat dateFormater = new SimpleDateFormat(getDateFormat(false));
        // Separate formatter used only for DAHOT cells.
        SimpleDateFormat dateFormaterUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // No grouping and up to nineteen fraction digits, so a separator character is read only as
        // the decimal point.
        DecimalFormat numberformatter = new DecimalFormat("#0.###################");

        numberformatter.setGroupingUsed(false);
        DecimalFormatSymbols simbols = numberformatter.getDecimalFormatSymbols();
        String decSep = config.getDecimalSeparator();

        // COM selects a comma decimal point; any other code gives a dot.
        if (decSep.equals(CTE_ISCOM))
        {
            simbols.setDecimalSeparator(',');
        }
        else
        {
            simbols.setDecimalSeparator('.');
        }

        numberformatter.setDecimalFormatSymbols(simbols);
        // An unknown separator code maps to an empty string, leaving newline as the only delimiter
        // so a whole line arrives as one token.
        String fieldSeparatorStr = getCharacterCte(fieldSeparator);
        String delimiters = newLine + fieldSeparatorStr;

        // Delimiters are returned as tokens, which is how columns are counted; empty fields
        // produce no token but two separators in a row still advance the column twice, keeping
        // positions aligned.
        StringTokenizer parserTokens = new StringTokenizer(content,delimiters,true);

        // One event object is filled per row and replaced only after it is added to the list.
        sismiEvents = new CensapSismiEvents();
        // Parsing stops at the first row or header error.
        while (parserTokens.hasMoreTokens() && returnFlag == 0)
        {
            token = parserTokens.nextToken();

            // With CRLF line ends the '\r' stays on the last cell of a row and is removed by the
            // trim below.
            if (token.equals(newLine))
            {
                actualRow++;
                actualCol = 1;
                dateValue = null;
                hourValue = null;
                // A row is kept only if it set a code; otherwise the same object carries into the
                // next row and its fields remain unless overwritten.
                if (!sismiEvents.isNullCodeSismi())
                {
                    listEvents.add(sismiEvents);
                    sismiEvents = new CensapSismiEvents();
                }

                continue;

            }
            else if (token.equals(fieldSeparatorStr))
            {
                actualCol++;
            }
            else
            {
                token = token.trim();
                String colCode;

                // With a header, row 1 is only checked against the configured titles and never
                // stored.
                if (config.getIncludeHeader() && actualRow == 1)
                {
                    checkLabelHeaderNok = checkLabelNOK(actualCol,token,columnsData);
                    // Updated for each non-empty header cell, so it ends as the last labelled
                    // column position.
                    maxActualCol = actualCol;
                    if (checkLabelHeaderNok)
                    {
                        returnFlag = 2;
                    }
                }
                else
                {
                    // Columns without a definition are skipped.
                    colCode = getCodeLabel(actualCol,columnsData);
                    if (colCode != null)
                    {
                        if (colCode.equals(FIELD_DATE))
                        {
                            // Date and hour may come in either order: the first one is held and
                            // the second completes a "date hour" string stored as DAHO, for
                            // example a dd/MM/yyyy cell plus an HH.mm.ss cell.
                            if (hourValue == null)
                            {
                                dateValue = token;
                            }
                            else
                            {
                                colCode = FIELD_DAHO;
                                checkDataNok = storeDataColum(colCode,token + " " + hourValue,sismiEvents,dateFormater,numberformatter,config);
                            }
                        }
                        else
                            if (colCode.equals(FIELD_HOUR))
                            {
                                if (dateValue == null)
                                {
                                    hourValue = token;
                                }
                                else
                                {
                                    colCode = FIELD_DAHO;
                                    checkDataNok = storeDataColum(colCode,dateValue + " " + token,sismiEvents,dateFormater,numberformatter,config);
                                }
                            }
                            else if(colCode.equals(FIELD_DAHOT))
                            {
                                // DAHOT is parsed with the ISO-style layout instead of the CSV
                                // one.
                                checkDataNok = storeDataColum(colCode,token,sismiEvents,dateFormaterUtc,numberformatter,config);
                            }
                            else
                            {
                                checkDataNok = storeDataColum(colCode,token,sismiEvents,dateFormater,numberformatter,config);
                            }

                        if (checkDataNok)
                        {
                            returnFlag = 2;
                        }
                    }
                }
            }
        }

        // Adds the last row when the content has no trailing newline.
        if (!sismiEvents.isNullCodeSismi())
        {
            listEvents.add(sismiEvents);
        }

        // The header must reach at least as many positions as there are configured columns; with
        // five definitions and only four labels, maxActualCol is 4 and flag 2 is returned.
        if (config.getIncludeHeader() && columnsData.size() > maxActualCol)
        {
            returnFlag = 2;
        }

        return returnFlag;
    }


    // ------------------------------------------------------
    /**
     * @return boolean, true if error finding data label.
     */
    public static boolean checkLabelNOK(int actualCol,
                                        String dataCol,
                                        Map columnsData)
    {
        // Returns true when a header cell does not match its configured title, or when an
        // unconfigured position holds text.
        boolean returnCheckNOK = false;
        CensapSismiConfigColumn configColum = null;

        // Definitions are keyed by the column position as a string, matching fillColDefinition.
        configColum = (CensapSismiConfigColumn) columnsData.get(String.valueOf(actualCol));

        if (configColum != null)
        {
            // Titles must match exactly, case included; the caller has already trimmed the cell.
            if (!dataCol.equals(configColum.getTitle()))
            {
                returnCheckNOK = true;
            }
        }

        // Positions without a definition pass only when blank, so an extra labelled column fails
        // the header check.
        if (configColum == null)
        {
            if (!dataCol.trim().equals(""))
            {
                returnCheckNOK = true;
            }
        }

        return returnCheckNOK;
    }


    // ------------------------------------------------------
    /**
     * @return colCode, label found
     */
    public static String getCodeLabel(int actualCol,
                                      Map columnsData)
    {
        // Returns the parameter code configured for the position, or null when the position has
        // none.
        String returnStr = null;
        CensapSismiConfigColumn configColum = null;

        configColum = (CensapSismiConfigColumn) columnsData.get(String.valueOf(actualCol));

        if (configColum != null)
        {
            returnStr = configColum.getParameter();
        }

        return returnStr;
    }


    // ------------------------------------------------------
    /**
     * @return false, if not error.
     */
    public static boolean storeDataColum(String colCode,
                                         String colValue,
                                         CensapSismiEvents sismiEvents,
                                         SimpleDateFormat dateFormater,
                                         DecimalFormat numberformatter,
                                         CensapSismiConfigFile config)
    {

        boolean returnNotOk = false;
        Number numData;
        try
        {

            // For numeric columns the cell is checked for the other separator: a dot under COM, a
            // comma otherwise.
            if (colCode.equals(FIELD_LATI) || colCode.equals(FIELD_LONG) || colCode.equals(FIELD_PROF) || colCode.equals(FIELD_MAGN))
            {
                String decSep = config.getDecimalSeparator();
                if (decSep.equals(CTE_ISCOM))
                {
                    if (colValue.indexOf('.') >= 0)
                    {
                        // When the check is configured as an error the flag is raised, yet the
                        // value below is still parsed and stored.
                        if (errChkDecimalSeparator())
                        {
                            returnNotOk = true;
                        }
                        else
                        {
                            // As a warning only, parsing continues, and DecimalFormat.parse stops
                            // at the first character it cannot read, so "12.5" under COM yields
                            // 12.
                            Log.getInstance().warning("Column " + colCode + " with invalid decimal separator :" + colValue);
                        }

                    }
                }
                else
                {
                    if (colValue.indexOf(',') >= 0)
                    {
                        if (errChkDecimalSeparator())
                        {
                            returnNotOk = true;
                        }
                        else
                        {
                            Log.getInstance().warning("Column " + colCode + " with invalid decimal separator :" + colValue);
                        }
                    }
                }
            }

            // An empty code leaves the event without one, so processCsvTableData drops that row.
            if (colCode.equals(FIELD_CODE))
            {
                if (colValue != null && colValue.length() > 0)
                {
                    sismiEvents.setCodeSismi(colValue);
                }
            }
            else
                if (colCode.equals(FIELD_LATI))
                {
                    numData = numberformatter.parse(colValue);
                    sismiEvents.setLatitude(numData.doubleValue());
                }
                else
                    if (colCode.equals(FIELD_LONG))
                    {
                        numData = numberformatter.parse(colValue);
                        sismiEvents.setLongitud(numData.doubleValue());
                    }
                    else
                        if (colCode.equals(FIELD_PROF))
                        {
                            numData = numberformatter.parse(colValue);
                            sismiEvents.setDepth(numData.doubleValue());
                        }
                        else
                            if (colCode.equals(FIELD_MAGN))
                            {
                                String auxColValue = colValue;
                                int indexChkMag = auxColValue.indexOf(FIELD_CHECK_MAGNITUDE);
                                // The prefix is cut only when the colon is after position 0:
                                // "M:3.2" becomes "3.2", while ":3.2" is parsed as given and
                                // fails.
                                if (indexChkMag > 0)
                                {
                                    auxColValue = auxColValue.substring(indexChkMag + 1);
                                }

                                numData = numberformatter.parse(auxColValue);
                                sismiEvents.setMagnitude(numData.doubleValue());
                            }
                            else
                                if (colCode.equals(FIELD_LOCA))
                                {
                                    sismiEvents.setLocality(colValue);
                                }
                                else
                                    if (colCode.equals(FIELD_DAHO))
                                    {
                                        // The formatter's pattern is passed so setUtcDate reads
                                        // the text with the same layout; a date that fails there
                                        // is logged and returns false, which does not set the
                                        // error flag here.
                                        setUtcDate(sismiEvents,colValue,dateFormater.toPattern());
                                    }
                                    else
                                        if (colCode.equals(FIELD_DAHOT))
                                        {
                                        	setUtcDate(sismiEvents,colValue,dateFormater.toPattern());
                                        }
                                        else
                                            if (colCode.equals(FIELD_QDAT))
                                            {
                                                Date eventdate = null;

                                                String auxColValue = colValue;
                                                // A value shorter than the nineteen-character layout
                                                // is assumed to lack seconds; hours and minutes
                                                // only, 16 characters, get ".00" appended and
                                                // seconds become 00.
                                                if (auxColValue.length() < 19)
                                                {
                                                    eventdate = dateFormater.parse(auxColValue + ".00");
                                                }
                                                else
                                                {
                                                    eventdate = dateFormater.parse(auxColValue);
                                                }

                                                // The parsed text is read in the JVM default time
                                                // zone.
                                                sismiEvents.setQueryTimeTs(new java.sql.Timestamp(eventdate.getTime()));
                                            }
        }
        catch (ParseException e)
        {
            // Any number or date that cannot be parsed from its start marks the cell as an error.
            returnNotOk = true;
        }

        if (returnNotOk)
        {
            Log.getInstance().trace("Error format in field, codigo:" + colCode + " . Value:'" + colValue + "'");
        }

        return returnNotOk;
    }


    // ------------------------------------------------------
    /**
     * Loads the column definitions of the portal, keyed by position.
     */
    public static void fillColDefinition(CenSapBatchSessionObject batchSessionObject,
                                         Map colDefinition,
                                         CensapSismiConfigFile config) throws CenBusinessRuleException
    {
        Vector data = null;
        CensapSismiConfigColumn colItem = null;

        try
        {
            // Loads every column definition of the portal; a definition repeating a position
            // replaces the earlier one in the map.
            data = CensapSismiConfigColumn.search(batchSessionObject.getConnection(),"ID_SISMI_PORTALS=" + config.getIdSismiPortals(),"");

            for (int indice = 0; indice < data.size(); indice++)
            {
                colItem = (CensapSismiConfigColumn) data.get(indice);
                colDefinition.put(String.valueOf(colItem.getPosition()),colItem);
            }
        }
        catch (SQLException e)
        {
            // SQL errors become a business rule exception with code -100 and the session's
            // localized database message.
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,_CEN_ERR_OPERATING_DB,batchSessionObject.getResourceBundle().getString(_CEN_ERR_OPERATING_DB));
        }

    }


    // ------------------------------------------------------
    /**
     * Maps a separator code to its character.
     */
    public static String getCharacterCte(String cte)
    {
        // Returns an empty string for an unknown code, COM, PUN, PYC, TAB and BAR being the codes
        // recognised.
        String returnData = "";

        if (cte.equals(CTE_ISCOM))
        {
            returnData = ",";
        }
        else
            if (cte.equals(CTE_ISPUN))
            {
                returnData = ".";
            }
            else
                if (cte.equals(CTE_ISPYC))
                {
                    returnData = ";";
                }
                else
                    if (cte.equals(CTE_ISTAB))
                    {
                        returnData = "\t";
                    }
                    else
                        if (cte.equals("BAR"))
                        {
                            returnData = "|";
                        }

        return returnData;
    }


    // ------------------------------------------------------
    public static String getDateFormat(boolean isHtml)
    {
        String formato = null;
        // true selects the HTML layout, false the CSV layout.
        if (isHtml)
        {
            formato = DEFAULT_FORMAT_DATE_HTML;
        }
        else
        {
            formato = DEFAULT_FORMAT_DATE_CSV;
        }

        return formato;
    }


    // ------------------------------------------------------
    public static String getTypeLarge()
    {
        String value = null;
        // Falls back to "1" when the configuration has no value.
        value = CenBdiShared.getCteValueWithOutException(CTE_TIPOLOGIA_GRANDE);
        if(value == null)
        {
            value = "1";
        }

        return value;
    }

    public static String getTypeRegional()
    {
        String value = null;
        // Falls back to "2" when the configuration has no value.
        value = CenBdiShared.getCteValueWithOutException(CTE_TIPOLOGIA_REGIONAL);
        if(value == null)
        {
            value = "2";
        }

        return value;
    }

    public static boolean errChkDecimalSeparator()
    {
        boolean returnVal = false;
        // Only the value "1" turns the decimal separator check into an error; a missing value
        // counts as "0".
        String szVal = CenBdiShared.getCteValueWithOutException(CTE_ERROR_CHK_DECIMAL_SEPARATOR);

        if(szVal == null)
        {
            szVal = "0";
        }

        if (szVal.equals("1"))
        {
            returnVal = true;
        }

        return returnVal;
    }
    
	public static java.util.Date asUTC(String utcDateStr) {
		java.util.Date dtDate = null;
		// A new formatter per call avoids shared state, since SimpleDateFormat instances are not
		// thread-safe; the text is read as UTC.
		SimpleDateFormat dfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dfFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// A null or malformed string throws inside parse, is logged as a warning, and gives null,
		// which callers use to fall back.
		try {
			dtDate = dfFormat.parse(utcDateStr);
		} catch (Exception e) {
			Log.getInstance().warning(Exception_helper.getStackTrace(e));
		}
		return dtDate;
	}
	
	public static String asUTC(java.util.Date utcDate) {
		String strDate = null;
		// Formats the instant as UTC wall-clock text in yyyy-MM-dd HH:mm:ss, dropping
		// milliseconds.
		SimpleDateFormat dfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dfFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		strDate = dfFormat.format(utcDate);
		return strDate;
	}

	public static Timestamp getLastUtcDate(CensapSismiConfigFile p) {
		java.util.Date dtDate = null;
		Timestamp tsDate = null;
		// The stored UTC string is preferred; the stored timestamp is used only when the string is
		// missing or unreadable.
		dtDate = asUTC(p.getLastUtcDateStr());
		if (dtDate == null) {
			tsDate = p.getLastUtcDateTs();
		} else {
			tsDate = new Timestamp(dtDate.getTime());
		}
		return tsDate;
	}

	public static boolean setLastUtcDate(CensapSismiConfigFile p, java.util.Date date) {
		SimpleDateFormat dfUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat dfRef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		boolean bOK = true;

		dfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			// The string keeps the UTC wall-clock time of the instant.
			p.setLastUtcDateStr(asUTC(date));
			// The UTC text is re-read in the default zone, so the timestamp holds UTC digits as
			// local time: at UTC+2, 12:00 UTC is stored as 12:00 local, which is 10:00 UTC.
			p.setLastUtcDateTs(new Timestamp((dfRef.parse(asUTC(date)).getTime())));
		} catch (ParseException e) {
			Log.getInstance().warning(Exception_helper.getStackTrace(e));
			bOK = false;
		}
		return bOK;
	}

	public static Timestamp getUtcDate(CensapSismiEvents p) {
		java.util.Date dtDate = null;
		Timestamp tsDate = null;
		// Same fallback as getLastUtcDate: the UTC string first, the stored timestamp otherwise.
		dtDate = asUTC(p.getUtcDateStr());
		if (dtDate == null) {
			tsDate = p.getUtcDateTs();
		} else {
			tsDate = new Timestamp(dtDate.getTime());
		}
		return tsDate;
	}

	public static boolean setUtcDate(CensapSismiEvents p, String date, String format) {
		SimpleDateFormat dfUTC = new SimpleDateFormat(format);
		SimpleDateFormat dfRef = new SimpleDateFormat(format);
		boolean bOK = true;

		dfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {

			// The text is read as UTC and re-formatted, so an input with 10.15.00 gives a string
			// ending 10:15:00.
			p.setUtcDateStr(asUTC(dfUTC.parse(date)));
			// The same text read in the default zone gives a timestamp with the same wall-clock
			// digits, matching setLastUtcDate.
			p.setUtcDateTs(new Timestamp((dfRef.parse(date).getTime())));

		} catch (ParseException e) {
			// A parse failure leaves the event's date fields as they were and returns false.
			Log.getInstance().warning(Exception_helper.getStackTrace(e));
			bOK = false;
		}
		return bOK;
	}
	
	public static String getUrlShort(String stUrl) {
		String stUrlShort = stUrl;
        // When nothing matches, the URL is returned unchanged.
        Pattern pattern = Pattern.compile(EXP_REG_URL_SHORT);
        Matcher matcher = pattern.matcher(stUrlShort);
        if (matcher.find())
        	stUrlShort = matcher.group(0);
        
		return stUrlShort;
	}
	
	public static CenSapResourceBundle getResourceBundleUser(CenSapBatchSessionObject batchSessionObject, String mail, Integer userId, CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws SQLException{

		Locale localeUser = null;
		Vector result = null;
		CensapSismiAreas sismiAreasLang = sismiAreas;
		ResourceBundle obundle = batchSessionObject.getResourceBundle();

		// The mail address is preferred; without it the user id is used and must then be non-null.
		if(mail!=null){
			localeUser = CenBdiUserHelper.getUserLocaleFromMail(batchSessionObject.getConnection(), mail, false);
		}else{
			localeUser = CenBdiUserHelper.getUserLocale(batchSessionObject.getConnection(), userId.intValue(), false);
		}
		
		if(localeUser!=null){
			
       	    // A locale found for the user picks the bundle directly, skipping the area language.
       	    obundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenSapResourceBundle", new Locale(localeUser.getLanguage(),localeUser.getCountry()));
       	}else{
       		// Without an area, the portal's area with the lowest id supplies the language.
       		if (sismiAreasLang==null){
	       		result = CensapSismiAreas.search(batchSessionObject.getConnection(), "ID_SISMI_PORTALS="+sismiPortals.getIdSismiPortals(), "ID_SISMI_AREAS ASC");
	       		if(!result.isEmpty()){
	    			sismiAreasLang = (CensapSismiAreas)result.get(0);
	    		}
       		}
       		// The area's language row gives the language and country codes, normalised to lower
       		// and upper case for the Locale.
       		result = CenbdtLanguage.search(batchSessionObject.getConnection(), "ID_LANGUAGE="+sismiAreasLang.getIdLanguage(), null);
       		if(!result.isEmpty()){
    			CenbdtLanguage langOcen = (CenbdtLanguage)result.get(0);
    			obundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenSapResourceBundle", new Locale(langOcen.getLanguageCode().toLowerCase(),langOcen.getCountryCode().toUpperCase()));
    		}
       	}
		
		// The cast expects the loaded bundle, or the session bundle when no language row is found,
		// to be a CenSapResourceBundle.
		return (CenSapResourceBundle)obundle;
	}

	public static HashMap<String,String> getContextMap(CensapSismiAreas area){
		
		// Only bounds present on the area are added, so a pattern gets values just for the limits
		// that are set.
		HashMap<String,String> contextMap = new HashMap(10);
		
		
		if(!area.isNullLatMax()){
			contextMap.put(PARAM_LAT_MAX, String.valueOf(area.getLatMax()));
		}
		
		if(!area.isNullLatMin()){
			contextMap.put(PARAM_LAT_MIN, String.valueOf(area.getLatMin()));
		}
		
		if(!area.isNullLonMax()){
			contextMap.put(PARAM_LON_MAX, String.valueOf(area.getLonMax()));
		}
		
		if(!area.isNullLonMin()){
			contextMap.put(PARAM_LON_MIN, String.valueOf(area.getLonMin()));
		}
		
		// The minimum magnitude is added under MAG_MIN in the same way as the coordinate bounds.
		if(!area.isNullMagMin()){
			contextMap.put(PARAM_MAG_MIN, String.valueOf(area.getMagMin()));
		}

		
		return contextMap;
	}
}
