package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoPianoHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensual;
import com.cydenex.ocen.operacion.persistence.CenopePadiBloqueos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Answers whether consumption for a group is blocked, either monthly at its central or daily at
 * the group.
 */
public class CenOpeInterfazDatRetCmb
{
    protected static final int _INITIAL_SIZE = 20;

    private static final String _NODE_PROPERTY = "ocen.operacion.general";

    private static final String _PROFILE = "dbProfileName";

    static final String _STR_METHOD_GET_ELEMENTS_UP_NODE = "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE";
    static final String _STR_QRY_GET_ELEMENTS_UP_NODE = "CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE";

    static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeInterfazDatRetCmb";

    private static final int _ERROR_BUSSINES_CODE = -100;

    private static final String _INVALID_XML_FORMTAT = "InvalidXMLFormat";

    private static final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";

    /**
     * Must stay equivalent to _FORMAT_DATE_SQL, which Oracle uses to parse the formatted text
     * back.
     */
    public static final String _FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";

    private static final String _FORMAT_DATE_SQL = "YYYY-MM-DD HH24:MI:SS";

    /**
     * Obtiene el estado de bloqueo Mensual/Diario de la central asociada al
     * grupo, asi como el grupo
     * 
     * @param arrArguments Argumentos de entrada De la interfaz
     * @return arrResult Argumentos de salida de la interfaz
     * @throws BusinessRuleException
     * @throws SQLException
     */
    public static ArrayList getStateBlock(ArrayList arrArguments) throws BusinessRuleException, SQLException
    {
        long lIdSecElemGrup = 0;

        long lIdSecElemCentral = 0;

        boolean booIsblock = false;

        Date dtdateConsume = null;

        CenRqHeaderData header = null;

        Connection conn = null;

        ArrayList arrResult = new ArrayList(1);

        boolean booBlockMensile = false;

        // With any other argument count nothing is queried and an empty list is returned, not a
        // false flag. Callers must expect zero or one element.
        if (arrArguments.size() == 3)
        {
            // Arguments are Long group id, java.sql.Date consumption date and Boolean flag, in
            // that order. Other types fail here with a ClassCastException.
            lIdSecElemGrup = ((Long) arrArguments.get(0)).longValue();
            dtdateConsume = ((Date) arrArguments.get(1));
            booBlockMensile = ((Boolean) arrArguments.get(2)).booleanValue();

            Log logInstance = Log.getInstance();

            logInstance.trace("Entrada a la Interfaz: Grupo:" + lIdSecElemGrup);
            logInstance.trace("Fecha: " + dtdateConsume);

            // The connection is opened outside the try, so an error while opening it propagates as
            // SQLException and there is nothing to free.
            conn = createConnection();

            try
            {
                header = CenOpeIntTibcoPianoHelper.getRequestHeader(conn);

                lIdSecElemCentral = obtenCentralGrupo(header, lIdSecElemGrup);

                // True checks the monthly block of the group's central; false checks the daily
                // block of the group itself.
                if (booBlockMensile)
                {
                    // Consulto si esta bloqueada la central
                    booIsblock = estaBloqueadaCentralMes(lIdSecElemCentral, dtdateConsume, conn);
                    arrResult.add(new Boolean(booIsblock));
                } else
                {
                    // Consulto si esta bloqueado el grupo:
                    booIsblock = estaBloqueadoGrupoDia(lIdSecElemGrup, dtdateConsume, conn);
                    arrResult.add(new Boolean(booIsblock));
                }

            } catch (SQLException e)
            {
                e.printStackTrace();

                String KEY = _ERROR_BBDD;
                String MESSAGE = _ERROR_BBDD;

                throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_BBDD, _ERROR_BBDD);
            } catch (GcqsQuerySystemException e)
            {
                String KEY = _ERROR_BBDD;
                String MESSAGE = _ERROR_BBDD;

                throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_BBDD, _ERROR_BBDD);
            } catch (InvalidResult e)
            {
                String KEY = _INVALID_XML_FORMTAT;
                String MESSAGE = _INVALID_XML_FORMTAT;

                throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMTAT, _INVALID_XML_FORMTAT);
            } finally
            {
                // Always returned to the pool, whether the lookup succeeded or failed.
                if (conn != null) freeConnection(conn);
            }
        }
        return arrResult;
    }

    /**
     * Obtiene la central asociada al grupo
     * 
     * @param header Cabecera CRRD de la transaccion
     * @param idSecElem Identificador del grupo
     * @return Identificador de la central asociada al grupo
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws InvalidResult
     */
    private static long obtenCentralGrupo(CenRqHeaderData header, long idSecElem) throws CenBusinessRuleException, isf.util.GcqsQuerySystemException, java.sql.SQLException, InvalidResult
    {
        GcqsQuerySystem querySystem = null;
        long lIdSecElemCentral = 0;
        String strLevelNodes = null;
        String strStationNet = null;

        try
        {
            strLevelNodes = CenOpeShared.getLevelNodes();
            strStationNet = CenOpeShared.getCodStationNet();

            Vector aux = new Vector();
            String[] arrayStrStationNet = null;

            // Elements up node
            arrayStrStationNet = new String[1];
            arrayStrStationNet[0] = strStationNet;

            // One argument set for the query method: the element id as text, the level nodes and a
            // one-element array holding the station network code.
            aux.addElement(new Long(idSecElem).toString());
            aux.addElement(strLevelNodes);
            aux.addElement(arrayStrStationNet);

            Vector vec_ArgumentsValues = new Vector();
            vec_ArgumentsValues.addElement(aux);

            // ejecutamos
            querySystem = new GcqsQuerySystem(_STR_METHOD_GET_ELEMENTS_UP_NODE, vec_ArgumentsValues, 0, "", 0, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

            querySystem.setConnection(header.getConn());
            querySystem.execute();

            ResultSet rs = querySystem.getResultSet(_STR_QRY_GET_ELEMENTS_UP_NODE);

            // If several rows come back, the last one read wins. With no rows the result stays 0,
            // and the monthly check then looks up central 0.
            while (rs.next())
            {
                lIdSecElemCentral = rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                Log log = Log.getInstance();
                log.trace("El valor de la central para el grupo " + idSecElem + " es " + lIdSecElemCentral);
            }

        } finally
        {
            // Statements are closed even when execution or reading fails.
            if (querySystem != null) querySystem.closeStatements();
        }
        return lIdSecElemCentral;

    }

    /**
     * Obtiene si la central se encuentra bloqueada Mensualmente
     * 
     * @param lIdSecElemCentral Central
     * @param dtdateConsume Fecha para la que se realiza la consulta
     * @param conn Conexion a la BBDD Oracle
     * @return Boolean: Indica si existe o no bloqueo para la central para la
     *         fecha de consumo indicada
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws InvalidResult
     */
    private static boolean estaBloqueadaCentralMes(long lIdSecElemCentral, Date dtdateConsume, Connection conn) throws CenBusinessRuleException, isf.util.GcqsQuerySystemException, java.sql.SQLException, InvalidResult
    {
        boolean booBlockConsum = false;
        Calendar cal = Calendar.getInstance();
        String strWhere = null;
        List vRegBloq = new Vector(_INITIAL_SIZE);
        CenopeBloqueoMensual dtBloqueoMensual = new CenopeBloqueoMensual();
        int year;
        int month;

        cal.setTime(dtdateConsume);

        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so a date in March gives 2, and MES is queried as 3. Year
        // and month come from the JVM's default time zone.
        month++; // porque el MES empieza en 0.

        Log logInstance = Log.getInstance();
        logInstance.trace("El valor de la central es " + lIdSecElemCentral);
        logInstance.trace("El valor de la año para la central es " + year);
        logInstance.trace("El valor de la mes para la central es " + month);

        strWhere = "ID_SECUENCIAL_ELEMENTOS = " + lIdSecElemCentral;
        strWhere += " AND ANO = " + year;
        strWhere += " AND MES = " + month;

        vRegBloq = CenopeBloqueoMensual.search(conn, strWhere, "");
        if (vRegBloq.size() > 0)
        {
            // The loop stops at the first row that marks a block. Rows whose flag is null count as
            // not blocked.
            for (int i = 0; (i < vRegBloq.size()) && !booBlockConsum; i++)
            {
                dtBloqueoMensual = (CenopeBloqueoMensual) vRegBloq.get(i);

                // Si esta bloqueado
                if (!dtBloqueoMensual.isNullBloqueado() && dtBloqueoMensual.getBloqueado())
                {
                    logInstance.trace("Se encuentra bloqueado");
                    booBlockConsum = true;
                }
                // O si el bloqueado de SAP esta activado
                else if (!dtBloqueoMensual.isNullBloqueadoSap() && !booBlockConsum && dtBloqueoMensual.getBloqueadoSap())
                {
                    // A row is blocked if either BLOQUEADO or BLOQUEADO_SAP is true, so the SAP
                    // flag is checked only when the first flag is null or false.
                    logInstance.trace("Se encuentra bloqueado");
                    booBlockConsum = true;
                }

            }
        }
        return booBlockConsum;

    }

    /**
     * Obtiene si el grupo se encuentra bloqueado
     * 
     * @param lIdSecElemGrupo Grupo
     * @param dtdateConsume Fecha para la que se realiza la consulta.
     * @param conn Conexion a la BBDD Oracle
     * @return Boolean: Indica si existe o no bloqueo para el grupo para la
     *         fecha de consumo indicada
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws InvalidResult
     */
    private static boolean estaBloqueadoGrupoDia(long lIdSecElemGrupo, Date dtdateConsume, Connection conn) throws CenBusinessRuleException, isf.util.GcqsQuerySystemException, java.sql.SQLException, InvalidResult
    {
        boolean booBlockConsum = false;
        String strWhere = null;
        List vRegBloq = new Vector(_INITIAL_SIZE);
        CenopePadiBloqueos dtPadiBloqueos = new CenopePadiBloqueos();
        SimpleDateFormat dateFormat = null;

        Log logInstance = Log.getInstance();
        logInstance.trace("El valor del grupo es " + lIdSecElemGrupo);
        logInstance.trace("El valor de la fecha es " + dtdateConsume);

        dateFormat = new SimpleDateFormat(_FORMAT_DATE);

        // The group id is compared against COD_INSTALACION. Only numbers and the formatted date go
        // into the condition text.
        strWhere = "COD_INSTALACION = " + lIdSecElemGrupo;
        // Matches on the exact timestamp, down to the second, so a date carrying a different time
        // of day finds no row. The Java pattern and the Oracle mask must stay in step field by
        // field: HH with HH24, mm with MI. Milliseconds are dropped by the format.
        strWhere += " AND FEC_HOR_PARTE = " + "TO_DATE ('" + dateFormat.format(dtdateConsume) + "','" + _FORMAT_DATE_SQL + "')";

        vRegBloq = CenopePadiBloqueos.search(conn, strWhere, "");
        if (vRegBloq.size() > 0)
        {
            for (int i = 0; (i < vRegBloq.size()) && !booBlockConsum; i++)
            {
                dtPadiBloqueos = (CenopePadiBloqueos) vRegBloq.get(i);

                // Si esta bloqueado
                if (!dtPadiBloqueos.isNullIndProtegido() && dtPadiBloqueos.getIndProtegido())
                {
                    logInstance.trace("Se encuentra bloqueado");
                    booBlockConsum = true;
                }
            }
        }
        return booBlockConsum;

    }

    /**
     * Obtiene una conexion a la BBDD Oracle
     * 
     * @return Connection
     * @throws SQLException
     */
    private static Connection createConnection() throws SQLException
    {
        Connection conn = null;
        String profileDB = Properties_helper.getPropertyFromNode(_NODE_PROPERTY, _PROFILE);
        conn = Pool.getInstance().getConnection(profileDB, _CLASS_NAME);
        // Auto-commit is turned off on every pooled connection handed out here, although this
        // class only reads.
        conn.setAutoCommit(false);
        return conn;
    }

    /**
     * Libera la Conexion a la BBDD Oracle
     * 
     * @param conn Conexion a la BBDD Oracle
     */
    private static void freeConnection(Connection conn)
    {
        // The profile is read again here, so it must resolve to the same pool profile as when the
        // connection was taken.
        String profileDB = Properties_helper.getPropertyFromNode(_NODE_PROPERTY, _PROFILE);
        Pool.getInstance().freeConnection(profileDB, _CLASS_NAME, conn);
    }
}
