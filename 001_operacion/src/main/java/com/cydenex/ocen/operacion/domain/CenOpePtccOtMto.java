package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/** 
 * Finds out if a 'work request' can be closed or not. 
 * 
 * <p>
 * <b>Use:</b><br>
 * This class allows to know if a 'work order' can be closed or not. 
 * </p> 
 */
public class CenOpePtccOtMto {

    /**
     * To print this object.
     * 
     * @return object structure. 
     */
    public String toString() {

        return ObjectAnalyzer.toString(this, false, true) ; 
    }

    /**
     * Global variables: <br>
     * <br>
     * 
     *      <b>_STR_CLASS_NAME</b><br>
     * <br>
     *      Class name used to get the connection from the pool. <br>
     * <br>
     * 
     *      <b>_INT_ARRAY_SIZE</b><br>
     * <br>
     *      Initial capacity for the arrays. <br>
     * <br>
     * 
     *      <b>_SZ_FILE_PROPERTIES_GENERAL</b>
     * <br>
     *                 Name of the properties file. <br>
     * <br>
     *        <b>_CTE_LANGUAGE_CODE</b>
     * <br>
     *                 Name of the property     language code.<br>
     * <br>
     *        <b>_CTE_COUNTRY_CODE</b>
     * <br>
     *                 Name of the property     country code. <br>
     * <br>
     *        <b>_CTE_PROFILE</b>
     * <br>
     *                 Name of the property     profile. <br>
     * <br>
     *        <b>_CTE_USER_NAME</b>
     * <br>
     *                 Name of the property     User Name. <br>
     * <br>
     *        <b>_CTE_USER_ID</b>
     * <br>
     *                 Name of the property     User Id. <br>
     * <br>
     */
    private final static String _STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccOtMto";
    private final static int _INT_ARRAY_SIZE = 100;
    private final static String _SZ_FILE_PROPERTIES_GENERAL = 
        "ocen.operacion.processBG";
    private final static String _CTE_LANGUAGE_CODE = "language_code";
    private final static String _CTE_COUNTRY_CODE = "country_code";
    private final static String _CTE_PROFILE = "profile_id";
    private final static String _CTE_USER_NAME = "user_name";
    private final static String _CTE_USER_ID = "user_id";

    /**
     * Empty constructor.
     *
     * <p>
     * <b>Use:</b><br>
     * It creates the CenOpePtccOtMto object. 
     * </p> 
     *
     */
    public CenOpePtccOtMto() {

    }

    /**
     * Static method that finds out if exists a relation between a 'work order' 
     * and the 'work permits' of status open and closed.
     *
     *<p>
     * <b>Technical considerations:</b><br>
     * 1. This method gets the 'connection' to the database from the database pool. <br> 
     * 2. This method uses the PropertiesLoader to get the properties linked to variable names; such as language code,
     *      country code, user name, user id and profile id. This variables are used to execute the QAY's. <br>
     * 3. This method uses the 'gcqs' with the QAY CENOPE_QRY_PTCC_STATE to find out 
     *      if a 'work order' has a relation with 1 or more open 'permits to work'. <br>
     * 4. Exceptions and errors are managed.<br>  
     * </p>
     *
     * <p>
     * <b>Arguments:</b><br>
     * <i>strIdOt</i> - Id of the 'work order'.<br>
     * </p>
     *
     * @return ArrayList - If the 'permit to work' has a status equal to closed or cancelled, return the boolean true.<br>
     *      Otherwise, it return false.   
     * 
     * @exception SQLException - Thrown when an error has occurred while working with the database.<br>
     * @exception CenBusinessRuleException - Thrown when an error has occurred while executing the method.<br>
     * @exception GcqsQuerySystemException - Thrown when an error has occurred while executing a QAY.<br> 
     */
    public static ArrayList allowCloseWo(String strIdOt)
    throws SQLException,CenBusinessRuleException,GcqsQuerySystemException {

        // The list always holds exactly one Boolean, which is the answer for the work order.
        List alReturn = new ArrayList(_INT_ARRAY_SIZE); 

        // true means the work order has no permit left in any state other than cancelled or
        // closed.
        if(getWorkOrders(strIdOt)) {                
            alReturn.add(new Boolean(true));
        } else {
            alReturn.add(new Boolean(false));
        }

        return (ArrayList)alReturn;
    }

    /**
     * It gets the 'work permits' related with a 'work order'.
     * 
     * <p>
     * <b>Technical considerations:</b><br>
     * 1. This method gets the 'connection' to the database from the database pool. <br> 
     * 2. This method get the data from the property file linking this data with the properties file key. <br> 
     * 3. This method uses the querySystem in order to get the 'permits to work' 
     *    associated with the 'work order'.<br> 
     * 4. Exceptions and errors are managed.<br>  
     * </p>   
     * 
     * @param strIdOt - Work order id used as parameter in the QAY 
     * 
     * @return true  - when all the 'permits to work' are closed or cancelled.<br>
     *         false - when at least one of the 'permits to work' is open.<br>  
     * 
     * @throws SQLException               - Thrown when an error has occurred while working with the database.<br>
     * @throws CenBusinessRuleException   - Thrown when an error has occurred while executing the method.<br>
     * @throws GcqsQuerySystemException   - Thrown when an error has occurred while executing a QAY.<br>
     * 
     */
    private static boolean getWorkOrders(String strIdOt)
    throws SQLException, CenBusinessRuleException, GcqsQuerySystemException {

        Connection conn = null;
        
        PropertiesLoader propertiesLoader = null;
        Properties prop = null;

        String strLanguage = null;
        String strCountry = null;
        String strProfile = null;
        String strMethodName = null;
        String strUserName = null;
        String strUserId = null;

        GcqsQuerySystem querySystem = null;

        ResultSet rs = null;

        try {    
            /*                                                  
             * The connection to the database is created
             */
            conn =
                Pool.getInstance().getConnection(CenOpeShared.getDbProfile(),
                                                 _STR_CLASS_NAME);

            // The user, profile, language and country of the query all come from the properties
            // file, not from a session.
            propertiesLoader = PropertiesLoader.getInstance();
            prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
            strLanguage = prop.getProperty(_CTE_LANGUAGE_CODE);
            strCountry = prop.getProperty(_CTE_COUNTRY_CODE);
            strUserName = prop.getProperty(_CTE_USER_NAME);
            strUserId = prop.getProperty(_CTE_USER_ID);
            strProfile = prop.getProperty(_CTE_PROFILE);

            // Query to be executed by the querySystem
            strMethodName = "CENOPE_QRY_PTCC_STATE";

            //Parse
            long loUserId = Long.parseLong(strUserId);
            long loProfileId = Long.parseLong(strProfile);

            Vector vecArgumentsForQuery = null;
            Vector vecResults = null;
            Vector vecArgumentsValues = null;
            Vector vecAux = null;

            // Arguments for the query
            vecArgumentsForQuery = new Vector(1); // Just 1 arguments in the query
            // The work order id is passed to CENOPE_QRY_PTCC_STATE as its only argument.
            vecArgumentsForQuery.addElement(strIdOt);

            vecArgumentsValues = new Vector();
            
            vecArgumentsValues.addElement(vecArgumentsForQuery);

            // Creating querySystem
            querySystem =
                    new GcqsQuerySystem(strMethodName, vecArgumentsValues, loUserId,
                                        strUserName, loProfileId, strLanguage,
                                        strCountry);
            querySystem.setConnection(conn);

            // Executing querySystem
            querySystem.execute();

            // Getting the results
            vecResults = querySystem.getResults();

            /*
             * Getting the resultset. The execution of the query returns
             * a Vector whose second object is the resultset.
             */
            int i = 0;
            boolean bSeguir = true;
            // An empty or null result leaves bSeguir true, so the work order counts as closable.
            if ((vecResults != null) && (vecResults.isEmpty() == false)) {
                vecAux = (Vector)vecResults.elementAt(i);
                rs = (ResultSet)vecAux.elementAt(1);
                // The scan stops after the first permit found in a state other than cancelled or
                // closed. With no rows at all, the answer stays true.
                while(rs.next() && bSeguir) {
                    // The first column must hold a non-null state, because equals is called on it.
                    String strPtccState = rs.getString(1);
                    if(!strPtccState.equals(CenOpeShared.getOpePtccEstadoAnulado()) 
                        && !strPtccState.equals(CenOpeShared.getOpePtccEstadoCerrado())
                    )
                    {
                        bSeguir = false;
                    }
                }
                i++;
            }

            return bSeguir;

        } finally {
            // The connection is returned to the pool even when the query or parsing throws.
            Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), _STR_CLASS_NAME,
                                              conn);

            if(querySystem != null){
                querySystem.closeStatements();
            }

            if(rs != null) {
                rs.close();
            }
        }

    }
}
