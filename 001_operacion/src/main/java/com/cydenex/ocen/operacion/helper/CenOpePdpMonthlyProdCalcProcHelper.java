/*
 * Gathers what a monthly production calculation batch needs: the node ids to run for, property
 * lookups under fixed configuration roots, a start date parsed from text, a localized resource
 * bundle, the elements under a node's derivations and a pooled database connection. The methods
 * share no mutable state, and each one reads its own configuration or runs its own query.
 * getCalendarFromStringDate relies on checkGivenPatternOnReqString to reject malformed text before
 * it parses any token.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;

public class CenOpePdpMonthlyProdCalcProcHelper {

    /**
     * Built once at class load from a throwaway instance, then passed to the pool in getConnection
     * as the borrower's name.
     */
    private static final String CLASS_NAME                  = new CenOpePdpMonthlyProdCalcProcHelper().getClass().getName();
        
    private static final String PATH_ROOT_NODE              = "ocen.operacion"; 
    private static final String PATH_CLASS_PROPS            = "batchProcessList.CenOpePdpMonthlyProdCalcProc";
    private static final String BUNDLE_CLASS                = "com.cydenex.ocen.util.bundle";
    private static final String PATH_BUNDLE_ROOT_NODE       = "bundle";
    private static final String PATH_BUNDLE_NODE_NAME       = "baseNameBundle";
    
    private static final char NODE_SEP                      = '.';        
        
    /**
     * Appends every id parsed from the configured node string, split on ';', to the caller's list,
     * and returns whether the list ends up non-empty. Entries already in the list also count
     * toward that result. For "12;abc;;7" the tokenizer skips the empty piece and yields 12, abc
     * and 7, so 12 and 7 are added and abc is only logged as a warning. A padded token such as "
     * 12" also fails to parse and is skipped.
     */
    public boolean getInstList(List<Long> lInstall) throws CenBusinessRuleException {
        
        boolean bResult             = Boolean.FALSE;
        String strInstall           = null;
        String strToken             = null;
        StringTokenizer tInstall    = null;
        char cInstallSep            = ';';
        
        
        strInstall = CenOpeShared.getOpePdpMonthlyProdCalcProcNodes();
        
        if(this.isValidString(strInstall)) {                        
            tInstall = new StringTokenizer(strInstall, String.valueOf(cInstallSep));
            while(tInstall.hasMoreTokens() ) {
                strToken = tInstall.nextToken();
                if(this.isValidString(strToken)) {                    
                    try {
                        lInstall.add(Long.parseLong(strToken) );    
                    } catch ( Exception e) {
                        Log.getInstance().warning(String.format("No ha sido posible incluir el nodo [%s]", strToken) );
                    }
                }             
            }
        } else {
            // With nothing configured the list is left untouched, so the result depends only on
            // what the list already held.
            Log.getInstance().trace("No se han recuperado nodos de ejecución configurados");
        }

        bResult = this.isValidList(lInstall);

        return bResult;
    }
    
    /**
     * Null and empty strings are invalid, but a string of only spaces passes.
     */
    public boolean isValidString(String strToValidate) {        
        return  null != strToValidate && strToValidate.length() > 0;  
    }        
    
    
    /**
     * Looks strNodePath up under ocen.operacion.batchProcessList.CenOpePdpMonthlyProdCalcProc, so
     * callers give only the key relative to this batch.
     */
    public String getClassProps(String strNodePath) {
        String strRootPath  = PATH_ROOT_NODE.concat(String.valueOf(NODE_SEP)).concat(PATH_CLASS_PROPS);                        
        return Properties_helper.getPropertyFromNode(strRootPath, strNodePath);  
    }
    
    public String getCustomProps(String strRootPath, String strNodePath) {
            
        return Properties_helper.getPropertyFromNode(strRootPath, strNodePath);  
    }
    
    /**
     * The whole text must match four digits, a dash, two digits, a dash and two digits, or
     * CenBusinessRuleException is thrown with code 100 and CALENDAR-ERR. The pattern checks only
     * for digits, so an out-of-range part such as month 13 passes and is handled by Calendar's
     * default lenient rollover.
     */
    public Calendar getCalendarFromStringDate(String strDate) throws CenBusinessRuleException {
        
        StringTokenizer oToken  = null;
        char cCalSep            = '-';
        String strRegexCalendar = "[0-9][0-9][0-9][0-9]".concat(String.valueOf(cCalSep)).concat("[0-9][0-9]")
                                        .concat(String.valueOf(cCalSep)).concat("[0-9][0-9]");
        String sToken           = null;
        Calendar cDate          = null;
                
        int year  = -1;
        int month = -1;
        int day   = -1;
        int pos   = -1;
        
        if(!this.checkGivenPatternOnReqString(strRegexCalendar, strDate)) {
            throw new CenBusinessRuleException(100, "CALENDAR-ERR", 
                                                String.format("No se cumple el patrón esperado [%s] sobre la fecha de inicio [%s]", 
                                                                strRegexCalendar, strDate));                    
        } else {                        
            oToken  = new StringTokenizer(strDate, String.valueOf(cCalSep));
            
            pos     = 0;
            while(oToken.hasMoreTokens()) {
                sToken = oToken.nextToken();
                // The token position picks the field: 1 is the month, 2 is the day, and the
                // default branch takes position 0, the year, since the pattern allows exactly
                // three tokens.
                switch(pos) {
                
                    case 1:
                        // Calendar months start at zero, so a middle token of 03 becomes 2.
                        month = Integer.parseInt(sToken)-1;
                        break;
                        
                    case 2:
                        day = Integer.parseInt(sToken);
                        break;
                    
                    default:
                        year = Integer.parseInt(sToken);
                        break;
                }                            
                pos++;
            }
        }                          
        
        // set(year, month, day) changes only those three fields, so the hour, minute, second and
        // millisecond keep the current time from getInstance.
        cDate = Calendar.getInstance();
        cDate.set(year, month, day);
        
        return cDate;
        
    }
    
    /**
     * Pattern.matches succeeds only if the whole string matches, not just part of it.
     */
    public boolean checkGivenPatternOnReqString(String strPattern, String strToCheck) {        
        Log.getInstance().trace(String.format("Check: [%s] -ON- [%s]", strPattern, strToCheck));
        Pattern.compile(strPattern);             
        return Pattern.matches(strPattern, strToCheck);
    }
    
    /**
     * Loads the bundle for a locale built from the language and country codes;
     * ResourceBundle.getBundle throws MissingResourceException if no bundle with that base name
     * can be found.
     */
    public ResourceBundle getDefResourceBundle(String strLanguage, String strCountry) {
        
        String strBaseName = null;
        // Reads the key baseNameBundle under "ocen.operacion.bundle". If the setting is "x", the
        // base name becomes "com.cydenex.ocen.util.bundle.x".
        String strOpeBundleName = this.getCustomProps(PATH_ROOT_NODE.concat(String.valueOf(NODE_SEP).concat(PATH_BUNDLE_ROOT_NODE)), PATH_BUNDLE_NODE_NAME);
        strBaseName = BUNDLE_CLASS.concat(String.valueOf(NODE_SEP)).concat(strOpeBundleName);
        Log.getInstance().trace(String.format("Intentamos recuperar el bundle sobre el Path [%s]", strBaseName ));
                
        return ResourceBundle.getBundle(strBaseName, new Locale(strLanguage, strCountry));
    }


    /**
     * Runs the query CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE and returns the first entry
     * of its result, or null (not an empty list) when the query returns nothing.
     */
    public List obtainElementsUnderDerivationsOfNode(Long idNode, String tipoRelDeriv, String codLanguage, String codCountry, String userName, long userId, long profileId, Connection conn) throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
    {
        Object[][] objArg = null;
        List listData = null;
        List listValues = null;

        // A single parameter row holding, in order, the derivation element type code, the node id
        // and the derivation relation type.
        objArg = new Object[1][3];
        objArg[0][0] = CenOpeShared.getCodTipoElementoDerivacion();
        objArg[0][1] = idNode;
        objArg[0][2] = tipoRelDeriv;

        listData = CenOpeQueryHelper.callQuerySystem(objArg, "CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE", 
                                                     userName, codLanguage, codCountry, userId, profileId, conn);
                
        if(listData != null && !listData.isEmpty()) {
            // The result must be a Vector whose element 0 is itself a List; any later entries are
            // ignored.
            listValues = (List)((Vector)listData).elementAt(0);
        }
        
        return listValues;
    }
    
    private boolean isValidList(List lData) {        
        return lData != null && !lData.isEmpty();
    }    

    /**
     * Borrows a connection for the named pool profile and tags it with CLASS_NAME.
     */
    public Connection getConnection(String dbProfileName){
        return Pool.getInstance().getConnection(dbProfileName, CLASS_NAME);
    }
    
    
}
