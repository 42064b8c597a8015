/*
 * Reads and writes the date columns of one balance-type row. getDatesReports runs a named query
 * through GcqsQuerySystem, with the balance type as its only argument, and returns one of five
 * date columns chosen by a code from 1 to 5. updateDatesReports loads the row through
 * CenshpFechasBalances.search, changes the matching field, and writes the row back with a
 * timestamp and this class's name. Both methods treat the literal text YYYY-MM-DD as a marker for
 * the current day. The query path copies the language and country from a properties file into two
 * static fields on every call.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.gc.CenshpFechasBalances;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase para consultar y actualizar las fechas de los balances.
 * 
 */
public final class CenShpFechasBalancesHelper
{

    /**
     * Devuelve la fecha solicitada para el tipo de balance requerido    
     * @param conn
     * @param errorBundle archivo de propiedades para coger los errores
     * @param tipoBalance 
     * @param tipoFecha 
     * @return
     * @throws BusinessRuleException
     * @throws SQLException
     */    
    public static String getDatesReports(Connection conn, ResourceBundle errorBundle, String tipoBalance, int tipoFecha) throws BusinessRuleException, SQLException
    {
        // Name of the query run by the query system; it is also appended to every error message so
        // the failing query can be identified.
        final String strMethodName = "CENSHP_GET_FECHAS_BALANCES_METHOD";
        List results = new ArrayList();
        // Definir el resultSet para obtener los valores de la consulta
        ResultSet result = null;
        // Definir el GcqsQuerySystem para hacer la consulta
        GcqsQuerySystem querySystem = null;
        //Definir variables donde se almacenarán los valores de las fechas
        String strFecha = "";
        // One holder per date column, each starting empty, so a query that returns no rows makes
        // the method return an empty string.
        String strActHasta = "";
        String strDesde = "";
        String strUltActualizacion = "";
        String strIniModificacion = "";
        String strFinModificacion = "";
        String strLogFecha = "";
        java.sql.Date dFecha = null;
        // Used only to turn the current day into yyyy-MM-dd text when the stored value is the
        // YYYY-MM-DD marker.
        SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Log logInstance = Log.getInstance();

        try
        {
            // Archivo de propiedades del programa
            Properties propiedades = PropertiesLoader.getInstance().getProperties( SZFILEPROPERTIES );
            // Written to the static fields on each call before the query is built, so the static
            // fields always hold the values read by the latest call.
            strLanguage = propiedades.getProperty( CTE_LANGUAGE_CODE );
            strCountry = propiedades.getProperty( CTE_COUNTRY_CODE );
            // The argument list is nested: an outer vector holds one inner vector, and that inner
            // vector's single element is the balance type.
            Vector arguments = new Vector( 1 );
            Vector argV1 = new Vector(1);
            argV1.add(tipoBalance);
            arguments.add(argV1);
            querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null, 0L, strLanguage, strCountry);
            querySystem.setConnection(conn);
            querySystem.execute();
            results = querySystem.getResults();
            // The first entry of the results is itself a list, and its element at index 1 is the
            // ResultSet read below.
            List aux = (List)results.get(0);
            result = (ResultSet)aux.get(1);
            // Se almacenan los campos de la consulta
            while (result.next())
            {
                // Each row overwrites all five holders, so if several rows match the balance type,
                // the last row read wins.
                strActHasta = result.getString("FEC_ACTUALIZADO_HASTA");
                strDesde = result.getString("FEC_DESDE");
                strUltActualizacion = result.getString("FEC_ULTIMA_ACTUALIZACION");
                strIniModificacion = result.getString("FEC_INI_MODIFICACION");
                strFinModificacion = result.getString("FEC_FIN_MODIFICACION");
            }
            // Code 1 selects FEC_ACTUALIZADO_HASTA, 2 FEC_DESDE, 3 FEC_ULTIMA_ACTUALIZACION, 4
            // FEC_INI_MODIFICACION and 5 FEC_FIN_MODIFICACION; any other code leaves the result
            // empty and the log label blank.
            switch (tipoFecha)
            {
                case 1:
                    strFecha = strActHasta;
                    strLogFecha = "FECHA_ACTUALIZADO_HASTA";
                    break;
                case 2:
                    strFecha = strDesde;
                    strLogFecha = "FECHA_DESDE";
                    break;
                case 3:
                    strFecha = strUltActualizacion;
                    strLogFecha = "FECHA_ULTIMA_ACTUALIZACION";
                    break;
                case 4:
                    strFecha = strIniModificacion;
                    strLogFecha = "FECHA_INI_MODIFICACION";
                    break;
                case 5:
                    strFecha = strFinModificacion;
                    strLogFecha = "FECHA_FIN_MODIFICACION";
                    break;
            }
            // A stored marker is replaced by today's date in yyyy-MM-dd form, so this method never
            // returns the marker itself.
            if( strFecha.equals("YYYY-MM-DD"))
            {
                dFecha = new java.sql.Date(new java.util.Date().getTime());
                strFecha = dat.format(dFecha);
            }
        }
        catch (GcqsQuerySystemException e)
        {
            logInstance.error(e.toString());
            e.printStackTrace();
            // A query-system failure is logged and rethrown as a business error whose text is the
            // bundle's ErrorQuerySystem message followed by the query name.
            throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strMethodName,
                    CenShpShared.ERROR_CODE);
        }
        catch (Exception e)
        {
            logInstance.error(e.toString());
            e.printStackTrace();
            // Any other failure gets the same text with a trailing asterisk, which is the only
            // thing in the message that tells the two cases apart.
            throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " " + strMethodName + "*",
                    CenShpShared.ERROR_CODE);
        }
        finally
        {
            // Cleanup runs only if the query system was created, and the ResultSet is closed
            // before the statements; an SQLException from closing reaches the caller as declared.
            if (querySystem != null)
            {
                if (result != null)
                {
                    result.close();
                }
                querySystem.closeStatements();
                querySystem = null;
            }
        }
        logInstance.trace("<-- getDatesReports():" + " La " + strLogFecha + " de " + tipoBalance + " es " + strFecha +" -->");
        return strFecha;
    }

    /**
     * Actualiza la fecha solicitada del tipo de balance requerido.
     * @param conn Conexion
     * @param errorBundle archivo de propiedades para coger los errores
     * @param tipoBalance 
     * @param tipoFecha 
     * @param fecha 
     * @throws BusinessRuleException
     * @throws SQLException    
     */    
    public static void updateDatesReports(Connection conn, ResourceBundle errorBundle, String tipoBalance, int tipoFecha, 
            String fecha) throws BusinessRuleException, SQLException
    {

        CenshpFechasBalances fechasBalance = null;
        String strLogFecha = "";
        String strDateOld = "";
        java.sql.Date dDateOld = null;
        java.sql.Date dDateNew = null;
        SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Log logInstance = Log.getInstance();

        try
        {
            // This time is stamped on the row as its last-change time whether or not a date field
            // changes.
            Date dtDate = new Date(System.currentTimeMillis());
            // Se escapan las comillas simples del tipo de balance
            String strWhere = "TIPO_BALANCE = '" + (tipoBalance == null ? null : tipoBalance.replace("'", "''")) + "'";
            List vFechasBalances = CenshpFechasBalances.search(conn, strWhere, "");
            // If no row matches, nothing is written or logged; if several match, only the first
            // one returned is changed.
            if (!vFechasBalances.isEmpty())
            {
                // Obtenemos el balance...
                fechasBalance = (CenshpFechasBalances)vFechasBalances.get(0);
                // A null or empty date skips the field change, but the row is still updated below
                // with the new timestamp and program name.
                if (fecha != null && !fecha.equals("") )
                {
                    switch (tipoFecha)
                    {
                        // FEC_ACTUALIZADO_HASTA only moves earlier. The marker is stored as it is;
                        // otherwise the new date replaces the old one only when the old one is
                        // later. For example, a stored day 20 and a new day 12 store day 12, while
                        // a new day 25 keeps day 20 and leaves the log label empty.
                        case 1:
                            if(fecha.equals("YYYY-MM-DD"))
                            {
                                fechasBalance.setFecActualizadoHasta(fecha);
                                strLogFecha = "FECHA_ACTUALIZADO_HASTA";
                            }
                            else
                            {
                                strDateOld = fechasBalance.getFecActualizadoHasta();
                                // A stored marker counts as the current moment, so a new date of
                                // today or earlier replaces it, because the parsed new date is
                                // midnight.
                                if(strDateOld.equals("YYYY-MM-DD"))
                                {
                                    dDateOld = new java.sql.Date(new java.util.Date().getTime());
                                }
                                else
                                {
                                    // Both dates are parsed as yyyy-MM-dd; text that does not
                                    // parse throws ParseException before the row is written.
                                    dDateOld = new java.sql.Date(dat.parse(fechasBalance.getFecActualizadoHasta()).getTime());
                                }
                                dDateNew = new java.sql.Date(dat.parse(fecha).getTime());
                                if(dDateOld.after(dDateNew))
                                {
                                    fechasBalance.setFecActualizadoHasta(fecha);
                                    strLogFecha = "FECHA_ACTUALIZADO_HASTA";
                                }
                            }
                            break;
                        case 2:
                            // Cases 2 to 5 store the text as given, without parsing or comparing
                            // it.
                            fechasBalance.setFecDesde(fecha);
                            strLogFecha = "FECHA_DESDE";
                            break;
                        case 3:
                            fechasBalance.setFecUltimaActualizacion(fecha);
                            strLogFecha = "FECHA_ULTIMA_ACTUALIZACION";
                            break;
                        case 4:
                            fechasBalance.setFecIniModificacion(fecha);
                            strLogFecha = "FECHA_INI_MODIFICACION";
                            break;
                        case 5:
                            fechasBalance.setFecFinModificacion(fecha);
                            strLogFecha = "FECHA_FIN_MODIFICACION";
                            break;
                    }
                }
                fechasBalance.setFecHorActExtended(dtDate);
                // Records this helper's name as the program that last changed the row.
                fechasBalance.setProgramaAct(PROGRAMA_ACT);
                fechasBalance.update(conn);
                logInstance.trace("<-- updateDatesReports():" + " " + strLogFecha + " de " + tipoBalance + " actualizada a " + fecha + " -->");
            }
        }
        catch (GcgcCorruptedRegisterException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // A corrupted register becomes a business error with code -100 and the bundle's
            // CorruptedData text; this branch and the SQLException one both need errorBundle to be
            // a CenBdiResourceBundle.
            throw new BusinessRuleException(((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_CORRUPTED_DATA), -100L);
        }
        catch (SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Database errors use the constructor that takes the code first, and they add the
            // original exception text as detail.
            throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) errorBundle)
                    .getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(ParseException e){
            // Parse errors are only logged and printed, so the method returns normally without the
            // row having been written.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            e.printStackTrace();
        }
    }

    //  Constantes
    private static String strLanguage = "";
    /**
     * Static fields filled by getDatesReports from the properties file; they keep the values from
     * the latest call.
     */
    private static String strCountry = "";
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    /**
     * Properties file that getDatesReports reads for the language and country codes it passes to
     * the query system.
     */
    private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";

    private final static String PROGRAMA_ACT = "CenShpFechasBalancesHelper";
    /* Errores */
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData"; // Referencia en archivos de propiedades
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase"; // Referencia en archivos de propiedades

    /**
     * Private constructor; the class offers only static methods.
     */
    private CenShpFechasBalancesHelper()
    {}
}
