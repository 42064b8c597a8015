package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfacesData;
import com.cydenex.ocen.util.CenActionNotAllowedException;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Checks whether inventory equipment can be deleted by running named query-system queries and
 * refusing when any returns a positive CONTADOR. Static initialisation builds an instance to get
 * the class name, and that runs loadConfiguration. The loaded values survive only because the
 * configuration fields are declared, and so initialised, before _CLASS_NAME. Moving them after it
 * would reset them to their defaults.
 */
public class CenSapInvEquipmentsHelper
{

    /**
     * Creates a new instance of CenSapInvEquipmentsHelper.
     */
    public CenSapInvEquipmentsHelper()
    {
        // Every new instance reloads the shared static configuration, so the latest property
        // values apply to all later checks.
        loadConfiguration();
    }

    /**
     * Loads the constant datas.
     */
    private static void loadConfiguration()
    {

        _strUserName = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,
                _NODE_USER_NAME);

        _strLanguage = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,
                _NODE_LANGUAGE);

        _strCountry = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,
                _NODE_COUNTRY);

        // A missing or non-numeric user_id or profile_id throws NumberFormatException, and during
        // class initialisation this makes the class fail to load.
        _loUserId = Long.parseLong(Properties_helper.getPropertyFromNode(
                _NODE_QUERY_SYSTEM, _NODE_USER_ID));

        _loProfileId = Long.parseLong(Properties_helper.getPropertyFromNode(
                _NODE_QUERY_SYSTEM, _NODE_PROFILE_ID));
    }

    /**
     * This method will check if an equipment can be deleted.
     *
     * @param arr_DataInput
     * @param intDeleteType 1 = logical 2 = phisical.
     * @return ArrayList with one Integer: 0 if the delete is not allowed,
     *         1 if logical delete is allowed, 2 if physical delete is allowed,
     *         -1 if nothing was evaluated.
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws DeviceException
     * @throws GcqsQuerySystemException
     */
    public static ArrayList equipmentsDeleteCheck(
            ArrayList arr_DataInput,
            Integer intDeleteType)
        throws SQLException,
            CenBusinessRuleException,
            DeviceException,
            SQLException,
            GcqsQuerySystemException
    {

        CenBdiInterfacesData cenBdiInterfacesData   = null;
        long loIdSecElementos                       = 0;
        long loIdSecInventario                      = 0;
        ArrayList arr_DataOutput                    = new ArrayList();
        int intDeletePermited                       = -1;
        Pool bdPool                                 = null;
        Connection conn                             = null;
        int _VECTOR_SIZE                            = 0;

        // A null input list throws here, before any connection is taken.
        _VECTOR_SIZE = arr_DataInput.size();

        try
        {
            bdPool = Pool.getInstance();
            conn = bdPool.getConnection("dbcensap", _CLASS_NAME);

            // Types other than 1 or 2, and an empty list, leave the result at -1, yet the
            // connection is still taken and released.
            if(intDeleteType.intValue() == _PHYSICAL_DELETE)
            {
                for(int i=0; i < _VECTOR_SIZE; i++)
                {
                    cenBdiInterfacesData =
                        new CenBdiInterfacesData();

                    cenBdiInterfacesData = (CenBdiInterfacesData )
                        arr_DataInput.get(i);

                    // Physical checks use the functional ID, while logical checks use the
                    // inventory ID.
                    loIdSecElementos = cenBdiInterfacesData.getIdFuntional();

                    queryCheckPhysicalDelete(
                        loIdSecElementos,
                        _PHYSICAL_DELETE_CHECK_METHOD,
                        conn);

                    // This is set after each item passes, so the allowed value stands only when
                    // every item passed. The first refusal leaves the loop through the exception
                    // and yields 0.
                    intDeletePermited = _PHYSICAL_DELETE_ALLOWED;
                }
            }
            else if(intDeleteType.intValue() == _LOGICAL_DELETE)
            {
                for(int i=0; i < _VECTOR_SIZE; i++)
                {
                    cenBdiInterfacesData =
                        new CenBdiInterfacesData();

                    cenBdiInterfacesData = (CenBdiInterfacesData )
                        arr_DataInput.get(i);

                    loIdSecInventario = cenBdiInterfacesData.getIdInventory();

                    queryCheckLogicalDelete(
                        loIdSecInventario,
                        _LOGICAL_DELETE_CHECK_METHOD,
                        conn);

                    intDeletePermited = _LOGICAL_DELETE_ALLOWED;
                }
            }
        }
        catch(CenActionNotAllowedException e)
        {
            intDeletePermited = _DELETE_NOT_ALLOWED;
        }
        finally
        {
            // Rolling back discards anything the check queries did on the connection before it
            // goes back to the pool. Exceptions other than the refusal still propagate after this
            // block.
            conn.rollback();
            Pool.getInstance().freeConnection("dbcensap", _CLASS_NAME, conn);
        }
        arr_DataOutput.add(new Integer(intDeletePermited));

        return arr_DataOutput;
    }


    /**
     * This method will check if an equipment can be physical deleted.
     *
     * @param loIdSecuencialElementos
     * @param strMethodName
     * @param conn
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws CenActionNotAllowedException if it is not allowed
     * @throws DeviceException
     */
    private static void queryCheckPhysicalDelete(
        long loIdSecuencialElementos,
        String strMethodName,
        Connection conn)
        throws CenBusinessRuleException,
            GcqsQuerySystemException,
            SQLException,
            DeviceException,
            CenActionNotAllowedException
    {
        Vector vec_Results                          = null;
        Vector vec_ArgumentsValues                  = null;
        GcqsQuerySystem querySystem                 = null;
        Vector vec_ArgumentsForQuery                = null;

        vec_ArgumentsValues = new Vector();
        // There is one argument vector per query under the named method, each holding the ID as a
        // string. With 9 queries the same ID is passed nine times.
        for( int i=0; i < _NUMBER_OF_QRS_OF_PHYSICAL_DELETE_CHECK_METHOD; i++)
        {
            vec_ArgumentsForQuery = new Vector(1);
            vec_ArgumentsForQuery.addElement(""+loIdSecuencialElementos);

            vec_ArgumentsValues.addElement(vec_ArgumentsForQuery);
        }

        try
        {
            querySystem = new GcqsQuerySystem(
                strMethodName,
                vec_ArgumentsValues,
                _loUserId,
                _strUserName,
                _loProfileId,
                _strLanguage,
                _strCountry);

            // The query runs on the caller's connection, so it shares the transaction that
            // equipmentsDeleteCheck rolls back.
            querySystem.setConnection(conn);
            querySystem.execute();

            vec_Results = querySystem.getResults();
            verifyCount(vec_Results);
        }
        catch(GcqsQuerySystemException e)
        {
            throw e;
        }
        finally
        {
            // Only the statements are closed here, because the connection belongs to the caller.
            querySystem.closeStatements();
        }
    }


    /**
     * This method will check if an equipment can be logical deleted.
     *
     * @param loIdSecuencialInventario
     * @param strMethodName
     * @param conn
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws CenActionNotAllowedException if it is not allowed
     * @throws DeviceException
     */
    private static void queryCheckLogicalDelete(
        long loIdSecuencialInventario,
        String strMethodName,
        Connection conn)
        throws CenActionNotAllowedException,
            GcqsQuerySystemException,
            SQLException,
            DeviceException,
            CenBusinessRuleException
    {
        Vector vec_Results                          = null;
        Vector vec_ArgumentsValues                  = null;
        GcqsQuerySystem querySystem                 = null;
        Vector vec_ArgumentsForQuery                = null;

        vec_ArgumentsValues = new Vector();
        // The logical check has a single query, so one argument vector holds the inventory ID as a
        // string.
        for( int i=0; i < _NUMBER_OF_QRS_OF_LOGICAL_DELETE_CHECK_METHOD; i++)
        {
            vec_ArgumentsForQuery = new Vector();
            vec_ArgumentsForQuery.addElement(""+loIdSecuencialInventario);

            vec_ArgumentsValues.addElement(vec_ArgumentsForQuery);
        }

        try
        {
            querySystem = new GcqsQuerySystem(
                strMethodName,
                vec_ArgumentsValues,
                _loUserId,
                _strUserName,
                _loProfileId,
                _strLanguage,
                _strCountry);

            querySystem.setConnection(conn);
            querySystem.execute();

            vec_Results = querySystem.getResults();
            verifyCount(vec_Results);
        }
        catch(GcqsQuerySystemException e)
        {
            throw e;
        }
        finally
        {
            querySystem.closeStatements();
        }
    }


    /**
     * This method checks that no query result has a positive CONTADOR.
     *
     * @param vec_Results
     * @throws SQLException
     * @throws CenActionNotAllowedException if any CONTADOR is greater than 0
     * @throws DeviceException
     * @throws CenBusinessRuleException
     */
    private static void verifyCount(Vector vec_Results)
        throws CenActionNotAllowedException,
            SQLException,
            DeviceException,
            CenBusinessRuleException
    {
        Vector vec_Aux          = new Vector();
        int intVecResultsSize   = vec_Results.size();
        ResultSet rs            = null;

        for(int i=0; i<intVecResultsSize; i++)
        {
            long loContador = 0;
            vec_Aux.clear();

            // Each result is a Vector whose element 0 is tested for null and whose element 1 holds
            // the ResultSet. Only the first row's CONTADOR is read.
            vec_Aux = (Vector)vec_Results.elementAt(i);
            rs = (ResultSet)vec_Aux.elementAt(1);
            rs.next();

            // When element 0 is null the count stays 0 and that result passes.
            if(vec_Aux.elementAt(0) != null)
                loContador = rs.getLong("CONTADOR");

            // Any count above zero, for example 1, means the ID is still in use and refuses the
            // delete. Later results are not examined.
            if(loContador > 0)
            {
                throw new CenActionNotAllowedException();
            }
        }

        rs.close();
    }


    /**
     * User to execute the query system.
     */
    private static String _strUserName      = new String();
    /**
     * Language to execute the query system.
     */
    private static String _strLanguage      = new String();
    /**
     * Country to execute the query system.
     */
    private static String _strCountry       = new String();
    /**
     * User id to execute the query system.
     */
    private static long _loUserId           = 0;
    /**
     * Profile id to execute the query system.
     */
    private static long _loProfileId        = 0;

    // identifica el nombre de la clase para retornos de conexiones

    private static final String _CLASS_NAME =
        new CenSapInvEquipmentsHelper().getClass().getName();

    /**
     * Node of the query system.
     */
    private static final String _NODE_QUERY_SYSTEM       =
        "ocen.sap.query_system_call";

    /**
     * Node of username.
     */
    private static final String _NODE_USER_NAME          = "user_name";

    /**
     * Node of the language code.
     */
    private static final String _NODE_LANGUAGE           = "language_code";

    /**
     * Node of the country code.
     */
    private static final String _NODE_COUNTRY            = "country_code";

    /**
     * Node of the user id.
     */
    private static final String _NODE_USER_ID            = "user_id";

    /**
     * Node of the profile id.
     */
    private static final String _NODE_PROFILE_ID         = "profile_id";

    /**
     * Name of the query system to check the physical delete.
     */
    private static final String _PHYSICAL_DELETE_CHECK_METHOD =
        "CENSAP_ELEMENT_USED_IN_SAP";

    /**
     * Name of the query system to check the logical delete.
     */
    private static final String _LOGICAL_DELETE_CHECK_METHOD  =
        "CENSAP_ID_SEC_INVENTARIO_USED_IN_SAP";

    /**
     * Value returned if delete was evaluated not allowed.
     */
    private static final int _DELETE_NOT_ALLOWED     = 0;

    /**
     * Value returned if logical delete was evaluated allowed.
     */
    private static final int _LOGICAL_DELETE_ALLOWED = 1;

    /**
     * Value returned if physical delete was evaluated allowed.
     */
    private static final int _PHYSICAL_DELETE_ALLOWED = 2;

    /**
     * Integer value if logical delete is being evaluated.
     */
    private static final int _LOGICAL_DELETE     = 1;

    /**
     * Integer value if physical delete is being evaluated.
     */
    private static final int _PHYSICAL_DELETE     = 2;

    /**
     * Number of QRs to apply over the _PHYSICAL_DELETE_CHECK_METHOD.
     */
    private static final int _NUMBER_OF_QRS_OF_PHYSICAL_DELETE_CHECK_METHOD = 9;

    /**
     * Number of QRs to apply over the _LOGICAL_DELETE_CHECK_METHOD.
     */
    private static final int _NUMBER_OF_QRS_OF_LOGICAL_DELETE_CHECK_METHOD = 1;

    // identifica the base de datos a usar
    private static final String _DB_SAP = "dbcensap";

}
