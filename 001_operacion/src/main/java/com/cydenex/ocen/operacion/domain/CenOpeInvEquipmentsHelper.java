package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfacesData;
import com.cydenex.ocen.operacion.persistence.CenopeBdiInst;
import com.cydenex.ocen.util.CenActionNotAllowedException;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * This class contains different methods to check whether terminal equipment
 * can be deleted and to register it in the inventory.
 *
 */
public class CenOpeInvEquipmentsHelper {
    /**
     * The constructor loads the query system user id, name, profile, language and country.
     */
    public CenOpeInvEquipmentsHelper() {
        // Every construction reloads the shared static settings, so all instances and the static
        // methods use the values read last.
        loadConfiguration();
    }

    /**
     * This method verifies whether the given elements are still referenced in T-OPE records
     *
     * @param arrDataInput  an ArrayList containing objects of type CenBdiInterfacesData
     * @param intDeleteType an Integer representing Phisical or Logical deletion
     * @return an ArrayList holding the resulting delete permission
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws CenBusinessRuleException
     */
    public static ArrayList equipmentsDeleteCheck(ArrayList arrDataInput,
                                                  Integer intDeleteType) throws
            GcqsQuerySystemException,
            SQLException, CenBusinessRuleException {
        //BEGIN Data used to invoke SP's
        CenBdiInterfacesData cenBdiInterfacesData = null;
        long loIdSecuencialElementos = 0;
        long loIdSecuencialInventario = 0;

        //BEGIN DeleteCheck: Data used to invoke SP's
        int intDeletePermited = pLOGICAL_DELETE_ALLOWED;
        List arrDataOutput = new ArrayList(0);

        //BEGIN Access to DBMS
        Pool dbPool = null;
        Connection connOCEOPE = null;
        //END Access to DBMS

        try {
            //BEGIN Invoking GCQS/SP
            dbPool = Pool.getInstance();
            connOCEOPE = dbPool.getConnection("dbcenope", _CLASS_NAME);

            // arrDataInput must not be null. An empty list skips the loop and reports logical
            // delete allowed (1), whatever delete type was asked for.
            int iSize = arrDataInput.size();

            // Every element must pass. The first referenced element throws out of the loop, so
            // later elements are not checked and the single result becomes 0.
            for (int i = 0; i < iSize; i++) {
                cenBdiInterfacesData = new CenBdiInterfacesData();
                cenBdiInterfacesData = (CenBdiInterfacesData) arrDataInput.get(i);

                loIdSecuencialElementos = cenBdiInterfacesData.getIdFuntional();
                loIdSecuencialInventario = cenBdiInterfacesData.getIdInventory();

                // intDeleteType must not be null, since unboxing a null Integer throws
                // NullPointerException.
                if (intDeleteType.intValue() == pPHYSICAL_DELETE) {
                    querySystemCallCheckDelete(
                            loIdSecuencialElementos,
                            loIdSecuencialInventario, _DELETE_CHECK_METHOD,
                            connOCEOPE);
                    intDeletePermited = pPHYSICAL_DELETE_ALLOWED;
                } else { //Logical Delete
                    querySystemCallCheckLogicalDelete(
                            loIdSecuencialElementos,
                            loIdSecuencialInventario,
                            _DELETE_LOGICAL_CHECK_METHOD, connOCEOPE);
                    intDeletePermited = pLOGICAL_DELETE_ALLOWED;
                }
            }
        } catch (CenActionNotAllowedException _CenActionNotAllowedException) {
            intDeletePermited = pDELETE_NOT_ALLOWED;
        } finally {
            // The checks only read counts. Rolling back before the connection returns to the pool
            // ends any transaction the stored procedures left open.
            connOCEOPE.rollback();
            Pool.getInstance().freeConnection("dbcenope", _CLASS_NAME,
                                          connOCEOPE);
        }
        // On normal return the list holds exactly one Integer: 0, 1 or 2.
        arrDataOutput.add(new Integer(intDeletePermited));

        //END Invoking GCQS/SP
        return (ArrayList) arrDataOutput;
    }

    /**
     * This method registers in the CENOPE database every element of the ArrayList
     * passed as a parameter that is not registered yet
     *
     * @param conn             not used; a connection to "dbcenope" is taken from the pool
     * @param arrDataInput     an ArrayList of objects that contain the inventory data
     * @return an empty ArrayList
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws CenBusinessRuleException
     */
    public static ArrayList registerInventory(Connection conn,
                                              ArrayList arrDataInput) throws
            GcqsQuerySystemException, SQLException, CenBusinessRuleException {
        //BEGIN Data used to invoke SP's
        long loIdSecuencialElementos = 0;
        CenBdiInterfacesData cenBdiInterfacesData = null;
        ArrayList arrDataOutputNull = new ArrayList();

        //BEGIN Access to DBMS
        Pool dbPool = null;
        Connection connOCENOPE = null;
        Log log = null;
        //END Data used to invoke SP's
        //BEGIN loger TierCenter
        log = Log.getInstance();
        log.trace("INIT interfase BDI-MT registerInventory");
        //END loger TierCenter

        //BEGIN Invoking GCQS/SP
        try {
            dbPool = Pool.getInstance();
            connOCENOPE = dbPool.getConnection("dbcenope", _CLASS_NAME);
            // With auto-commit off the batch is one transaction: either every new row is committed
            // at the end or none are.
            connOCENOPE.setAutoCommit(false);

            // Null or empty input takes and releases a connection but writes nothing and skips the
            // commit.
            if ((arrDataInput != null) && (arrDataInput.size() > 0)) {
                for (int i = 0; i < arrDataInput.size(); i++) {
                    cenBdiInterfacesData = new CenBdiInterfacesData();
                    cenBdiInterfacesData = (CenBdiInterfacesData) arrDataInput.get(i);
                    loIdSecuencialElementos = cenBdiInterfacesData.getIdFuntional();

                    // Ids that already have a row are skipped. The read runs on the same
                    // connection as the inserts, so a repeated id later in the list finds the row
                    // inserted earlier in this transaction and is not inserted twice.
                    if (CenopeBdiInst
                        .read(connOCENOPE, loIdSecuencialElementos) == null) {
                        //BEGIN CenopeBdiInst creation

                        CenopeBdiInst pCenopeBdiInst = new CenopeBdiInst();
                        pCenopeBdiInst.setIdBdiInst(loIdSecuencialElementos);
                        // The audit user column takes the system user id converted to a string.
                        pCenopeBdiInst.setCodUsuarioAct("" +
                                                          CenOpeShared
                                                          .getIdUsuarioSistemaParaDemonioOperacion());
                        pCenopeBdiInst
                            .setFecHorAct(new Date(new java.util.Date().getTime()));
                        // New rows start at optimistic-lock version 0.
                        pCenopeBdiInst.setOptimistLock(0L);
                        pCenopeBdiInst.insert(connOCENOPE);

                        //END CenopeBdiInst creation
                    } //END if (CenopeBdiInst.read(connOCENOPE, loIdSecuencialElementos) == null)

                }
                // Commit only after the whole list is processed, so a failure on any element
                // leaves nothing written.
                connOCENOPE.commit();
            } //END if ((arrDataInput!=null) && (arrDataInput.size()>0))
        } catch (SQLException sqle) {
            Log.getInstance().error(sqle.toString());
            //loger TierCenter
            log.trace("EXCEPTION interfase BDI-OPE registerInventory --");
            // Roll back before rethrowing so the partial batch is undone. GcqsQuerySystemException
            // and CenBusinessRuleException bypass this block and rely on the rollback in finally.
            connOCENOPE.rollback();

            //END loger TierCenter
            throw sqle;
        } finally {
            // After a successful commit this has nothing to undo. On any other exit it discards
            // uncommitted inserts before the connection returns to the pool.
            connOCENOPE.rollback();
            Pool.getInstance().freeConnection("dbcenope", _CLASS_NAME,
                                              connOCENOPE);
        }
        log.trace("END interfase BDI-OPE registerInventory");
        return arrDataOutputNull;
    } //END registerInventory

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Creates a "GcqsQuerySystem" to execute the SP invoked by the "strMethodName"
     * that checks if the element represented by "loIdSecuencialElementos" is still
     * referenced.
     *
     * @param loIdSecuencialElementos     Indicates the element to be deleted.
     * @param loIdSecuencialInventario    Not used by the query arguments.
     * @param strMethodName               Indicates the SP to be executed.
     * @param conn
     * @throws CenActionNotAllowedException Indicates that the element is still referenced.
     * @throws GcqsQuerySystemException     Indicates that there is a problem with the "GcqsQuerySystem" or
     *                                      with the SP invoked.
     * @throws SQLException                 Indicates a problem during the data base operation.
     */
    private static void querySystemCallCheckDelete(long loIdSecuencialElementos,
                                                   long loIdSecuencialInventario, String strMethodName,
                                                   Connection conn) throws
            CenActionNotAllowedException,
            GcqsQuerySystemException, SQLException, CenBusinessRuleException {
        // Inits.
        List vecResults = null;
        List vecArgumentsValues = null;
        GcqsQuerySystem querySystem = null;

        // Set up the arguments for the query system.
        List vecArgumentsForQuery1 = new Vector(1);
        // Each query gets its own argument list holding the element id as a string. The inventory
        // id is never passed.
        vecArgumentsForQuery1.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery2 = new Vector(1);
        vecArgumentsForQuery2.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery3 = new Vector(1);
        vecArgumentsForQuery3.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery4 = new Vector(1);
        vecArgumentsForQuery4.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery5 = new Vector(1);
        vecArgumentsForQuery5.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery6 = new Vector(1);
        vecArgumentsForQuery6.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery7 = new Vector(1);
        vecArgumentsForQuery7.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery8 = new Vector(1);
        vecArgumentsForQuery8.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery9 = new Vector(1);
        vecArgumentsForQuery9.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery10 = new Vector(1);
        vecArgumentsForQuery10.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery11 = new Vector(1);
        vecArgumentsForQuery11.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery12 = new Vector(1);
        vecArgumentsForQuery12.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery13 = new Vector(1);
        vecArgumentsForQuery13.add("" + loIdSecuencialElementos);

        List vecArgumentsForQuery14 = new Vector(1);
        vecArgumentsForQuery14.add("" + loIdSecuencialElementos);

        // The outer list must hold one entry per query the procedure runs, in the same order: 14
        // for the physical check.
        vecArgumentsValues = new Vector(14);
        vecArgumentsValues.add(vecArgumentsForQuery1);
        vecArgumentsValues.add(vecArgumentsForQuery2);
        vecArgumentsValues.add(vecArgumentsForQuery3);
        vecArgumentsValues.add(vecArgumentsForQuery4);
        vecArgumentsValues.add(vecArgumentsForQuery5);
        vecArgumentsValues.add(vecArgumentsForQuery6);
        vecArgumentsValues.add(vecArgumentsForQuery7);
        vecArgumentsValues.add(vecArgumentsForQuery8);
        vecArgumentsValues.add(vecArgumentsForQuery9);
        vecArgumentsValues.add(vecArgumentsForQuery10);
        vecArgumentsValues.add(vecArgumentsForQuery11);
        vecArgumentsValues.add(vecArgumentsForQuery12);
        vecArgumentsValues.add(vecArgumentsForQuery13);
        vecArgumentsValues.add(vecArgumentsForQuery14);

        try {
            // Runs on the caller's connection, so the checks share its transaction, which the
            // caller rolls back.
            querySystem = new GcqsQuerySystem(strMethodName, //method to be invoked
                                              (Vector) vecArgumentsValues,
                                              pLoUserId,
                                              pStrUserName,
                                              pLoProfileId,
                                              pStrLanguage, pStrCountry);
            querySystem.setConnection(conn); //invoking method with connection receiver
            querySystem.execute();

            /* Obtain the results of the execution. The results is a vector of results, each of them
             * corresponding to the execution of each one of the query that was executed by the method's
             * execute.
             * The ResultSet should be used here keeping the return
             * values in the order that they come from the method
             */
            vecResults = querySystem.getResults();

            // Verifing results
            verifyCount((Vector) vecResults);
        } //END try
        catch (GcqsQuerySystemException _GcqsQuerySystemException) {
            throw _GcqsQuerySystemException;
        }
        finally {
            // Statements are closed whether the counts pass or CenActionNotAllowedException is
            // thrown.
            querySystem.closeStatements();
        } //END finally
    } //END querySystemCallCheckDelete(...)

    /**
     * Call GCQS -CENOPE_DeleteElementsCheckLog- que valida si los registros del
     * elemento y los items relacionados permiten la baja logica.
     * <p/>
     * Creates a "GcqsQuerySystem" to execute the stored procedure on the database
     * that checks if the technical element "loIdSecuencialElementos" is referenced in
     * queries of each of its technical items
     *
     * @param loIdSecuencialElementos
     * @param strMethodName           Name of the stored procedure to be executed
     * @param conn
     * @throws CenActionNotAllowedException Element is still referenced by other data
     * @throws GcqsQuerySystemException     There is a problem with the generic query system, or the query
     *                                      system is executing various querys to the database,
     *                                      or with the stored procedure
     * @throws SQLException                 There is a problem with the database, and the type of error is not
     *                                      being indicated
     */
    private static void querySystemCallCheckLogicalDelete(long loIdSecuencialElementos,
                                                          long loIdSecuencialInventario, String strMethodName,
                                                          Connection conn) throws
            CenActionNotAllowedException,
            GcqsQuerySystemException, SQLException, CenBusinessRuleException {
        // Inits.
        List vecResults = null;
        List vecArgumentsValues = null;
        GcqsQuerySystem querySystem = null;

        // Set up the arguments for the query system:
        List vecArgumentsForQuery1 = new Vector(1);
        // Same layout as the physical check but with ten argument lists. All except the eighth
        // hold only the element id as a string.
        vecArgumentsForQuery1.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery2 = new Vector(1);
        vecArgumentsForQuery2.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery3 = new Vector(1);
        vecArgumentsForQuery3.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery4 = new Vector(1);
        vecArgumentsForQuery4.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery5 = new Vector(1);
        vecArgumentsForQuery5.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuer6 = new Vector(1);
        vecArgumentsForQuer6.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery7 = new Vector(1);
        vecArgumentsForQuery7.add(_EMPTY + loIdSecuencialElementos);

        // PTCC states (cancelled, closed) passed together with the element id
        String[] strEstados = new String[2];
        strEstados[0] = "" + CenOpeShared.getOpeEstadoPtccAnulado();
        strEstados[1] = "" + CenOpeShared.getOpeEstadoPtccCerrado();

        // The eighth query takes two arguments in this order: the array of cancelled and closed
        // PTCC state codes, then the element id. The order within the list must match the query's
        // parameters.
        List vecArgumentsForQuery8 = new Vector(2);
        vecArgumentsForQuery8.add(strEstados);
        vecArgumentsForQuery8.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery9 = new Vector(1);
        vecArgumentsForQuery9.add(_EMPTY + loIdSecuencialElementos);

        List vecArgumentsForQuery10 = new Vector(1);
        vecArgumentsForQuery10.add(_EMPTY + loIdSecuencialElementos);

        vecArgumentsValues = new Vector(10);
        vecArgumentsValues.add(vecArgumentsForQuery1);
        vecArgumentsValues.add(vecArgumentsForQuery2);
        vecArgumentsValues.add(vecArgumentsForQuery3);
        vecArgumentsValues.add(vecArgumentsForQuery4);
        vecArgumentsValues.add(vecArgumentsForQuery5);
        vecArgumentsValues.add(vecArgumentsForQuer6);
        vecArgumentsValues.add(vecArgumentsForQuery7);
        vecArgumentsValues.add(vecArgumentsForQuery8);
        vecArgumentsValues.add(vecArgumentsForQuery9);
        vecArgumentsValues.add(vecArgumentsForQuery10);

        try {
            querySystem = new GcqsQuerySystem(strMethodName, //method to be invoked
                                              (Vector) vecArgumentsValues,
                                              pLoUserId,
                                              pStrUserName,
                                              pLoProfileId,
                                              pStrLanguage, pStrCountry);
            querySystem.setConnection(conn); //invoking method with connection receiver
            querySystem.execute();

            /* Obtain the results of the execution. The results is a vector of results, each of them
             * corresponding to the execution of each one of the query that was executed by the method's
             * execute.
             * The ResultSet should be used here keeping the return
             * values in the order that they come from the method
             */
            vecResults = querySystem.getResults();

            // Verifing results
            verifyCount((Vector) vecResults);
        } //END try
        catch (GcqsQuerySystemException _GcqsQuerySystemException) {
            throw _GcqsQuerySystemException;
        }
        finally {
            querySystem.closeStatements();
        } //END finally
    } //END querySystemCallCheckLogicalDelete(...)

    /**
     * Checks the result of a method called by a "GcqsQuerySystem" that
     * is performing a count over a table of the data base.
     * This is a the total of records found for a certain ID, in case that
     * the count of records is greater than zero, so that this is the case, an
     * Exception is thrown because the item can't be deleted.
     *
     * @param vecResults Indicates the results returned by the GcqsQuerySystem
     * @throws CenActionNotAllowedException
     * @throws SQLException
     */
    private static void verifyCount(Vector vecResults) throws
            CenActionNotAllowedException, SQLException,
            CenBusinessRuleException {
        int i = 0;
        int iSIZE = vecResults.size();

        Log.getInstance().info("TAM RES CONSULTAS= " + iSIZE);

        List vecAux = new Vector(iSIZE);
        long loContador = 0;

        for (i = 0; i < iSIZE; i++) {
            vecAux.clear();
            vecAux = (Vector) vecResults.elementAt(i);

            Log.getInstance().info("i=" + i + " AUX TAM = " + vecAux.size());

            // Each result is a Vector whose index 0 holds metadata and whose index 1 holds the
            // ResultSet of one count query.
            ResultSet rs = (ResultSet) vecAux.get(1); //vecAux.get(0) metadato
            // Each count query is expected to return a row; column 1 of the first row is taken as
            // the count.
            rs.next();

            loContador = 0;

            // A null metadata entry is treated as zero references.
            if (vecAux.get(0) != null) {
                loContador = rs.getLong(1);
            }

            // Any positive count stops the check at once, and results of later queries are not
            // examined.
            if (loContador > 0) {
                Log.getInstance().info("N\u00ba FILAS ENCONTRADAS = " + loContador);
                throw new CenActionNotAllowedException();
            }

            rs.close();
        }
    } //END verifyCount(...)

    /**
     * Loads the following properties from the configuration node <i>_NODE_QUERY_SYSTEM</i>:
     * <ul>
     * <li><i>_NODE_USER_NAME</i></li>
     * <li><i>_NODE_LANGUAGE</i></li>
     * <li><i>_NODE_COUNTRY</i></li>
     * <li><i>_NODE_USER_ID</i></li>
     * <li><i>_NODE_PROFILE_ID</i></li>
     * </ul>
     */
    private static void loadConfiguration() {
        pStrUserName = Properties_helper
                         .getPropertyFromNode(_NODE_QUERY_SYSTEM,
                                       _NODE_USER_NAME);
        pStrLanguage = Properties_helper
                         .getPropertyFromNode(_NODE_QUERY_SYSTEM,
                                       _NODE_LANGUAGE);
        pStrCountry = Properties_helper
                        .getPropertyFromNode(_NODE_QUERY_SYSTEM, _NODE_COUNTRY);

        // Long.parseLong throws NumberFormatException if user_id or profile_id is not a number.
        // That fails the constructor and, through the field above, class initialization.
        pLoUserId = Long.parseLong(Properties_helper
                                     .getPropertyFromNode(_NODE_QUERY_SYSTEM,
                                                   _NODE_USER_ID));
        pLoProfileId = Long.parseLong(Properties_helper
                                        .getPropertyFromNode(_NODE_QUERY_SYSTEM,
                                                      _NODE_PROFILE_ID));
    } //END loadConfiguration()

    /* -------------------------------------------------------------------------------
     *  Attributes
     * -------------------------------------------------------------------------------
     */

    private static String pStrUserName = new String(); // Username
    private static String pStrLanguage = new String(); // Language code
    private static String pStrCountry = new String(); // Country code
    private static final String _EMPTY = new String(); // ""
    private static long pLoUserId = 0; //User ID
    private static long pLoProfileId = 0; //Profile ID
    //Stored procedure name
    private static final String _DELETE_CHECK_METHOD = "CENOPE_DeleteElementsCheckFis";
    private static final String _DELETE_LOGICAL_CHECK_METHOD = "CENOPE_DeleteElementsCheckLog";
    /**
     * Building an instance here runs loadConfiguration during class initialization. The static
     * methods therefore have the user, profile, language and country before any caller constructs
     * one. This line must stay after the field initializers above. If it were moved earlier, those
     * initializers would run afterwards and reset the loaded values to empty strings and zero.
     */
    private static final String _CLASS_NAME = new CenOpeInvEquipmentsHelper().getClass()
                                                                     .getName();
    /**
     * Only 2 selects the physical check; any other delete type takes the logical path.
     */
    private static final int pPHYSICAL_DELETE = 2; // Physical deletion
    /**
     * Result codes of equipmentsDeleteCheck: 0 not allowed, 1 logical allowed, 2 physical allowed.
     * The physical delete type and the physical-allowed code share the value 2.
     */
    private static final int pLOGICAL_DELETE_ALLOWED = 1;
    private static final int pPHYSICAL_DELETE_ALLOWED = 2;
    private static final int pDELETE_NOT_ALLOWED = 0; // Delete not allowed

    /** Node in the properties file containing configuration parameters */
    private static final String _NODE_QUERY_SYSTEM = "ocen.operacion.processBG";
    private static final String _NODE_USER_NAME = "user_name";
    private static final String _NODE_LANGUAGE = "language_code";
    private static final String _NODE_COUNTRY = "country_code";
    private static final String _NODE_USER_ID = "user_id";
    private static final String _NODE_PROFILE_ID = "profile_id";
} //CenOpeInvEquipmentsHelper
