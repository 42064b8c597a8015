package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.operacion.helper.CenOpeIndispCaracterizacionHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * <p>
 * The interface main process.
 * </p>
 * 
 * 
 */
public final class CenOpeInterfCaractUpdate
{

    /** Define the exception bundle classname. */
    private static final String SZBUNDLECLASSNAME =
            "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; // ERROR, ALERT AND AUDIT BUNDLE PACK

    /** CLASS_NAME */
    private static final String CLASS_NAME = "CenOpeInterfCaractUpdate";

    /** General resource file. */
    private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.CenOpeInterfCaractUpdate.properties";

    private static final String CTE_ID = "id";

    private static final String CTE_NAME = "name";

    private static final String CTE_LANGUAGE_CODE = "languageCode";

    private static final String CTE_COUNTRY_CODE = "countryCode";

    private static final String CTE_PROFILE = "profileId";

    /**
     * Column codes from the load template, matched against getCodigo() in processColumns.
     */
    private static final int IDINDISP = 1;

    private static final int OPTIMISTLOCK = 2;

    private static final int NOMBRE = 3;

    private static final int IAE = 4;

    private static final int DOCE = 5;

    private static final int VALIDADA = 6;

    private static final int CAUSA = 7;

    private static final int TIPO = 8;

    private static final int SUBTIPO = 9;

    /**
     * @param lstTrama Input generic list.
     * @return Counters of evaluated, processed and failed records
     * @throws Exception
     */
    public static ArrayList manageCaract(ArrayList lstTrama) throws Exception
    {

        //List, date, history data declarations.
        ArrayList lstDatos = new ArrayList();

        // Both dates are set to the current time when the run starts. dtFechaExeParam is passed on
        // as null.
        Date dFechaIni = null;
        Date dFechaFin = null;
        Date dtFechaExeParam = null;
        String szLog = "";

        //### Init Log.
        Log.getInstance().info("Inicio de interfaz que inserta datos de caracterización");

        //Database connection variables declaration and initialization.
        Connection conn = null;
        CenOpeRqHeaderData rqHeader = null;

        CenOpeIndispCaracterizacionHelper indispCaract = null;
        ArrayList listReturn = new ArrayList();
        boolean bEndedOk = false;
        //Initialization to retrieve items from database.
        try
        {

            //### Database connect. (***********)
            rqHeader = createHeader();
            // If createHeader failed it returned null, so this line throws and the finally block
            // still runs.
            conn = rqHeader.getConn();

            dFechaIni = new java.sql.Date( (new java.sql.Date(System.currentTimeMillis())).getTime());
            dFechaFin = new java.sql.Date( (new java.sql.Date(System.currentTimeMillis())).getTime());

            CenOpeLogProcess.initMainExecution("OCENOPCAR_MASS", true, dtFechaExeParam, 0L, rqHeader.getUser().getId() + "",
                                               dFechaIni, dFechaFin, "Inicio de la caracterización masiva.\n");

            //Transformacion de datos a contenedores de datos
            lstDatos = (ArrayList) buildIndispObject(lstTrama);

            indispCaract = new CenOpeIndispCaracterizacionHelper();

            //Creación de las indisponibilidades
            listReturn = (ArrayList) indispCaract.updateCaracMasivaManual(lstDatos, conn, rqHeader.getUser().getId() + "");

            //### Commit de la capa BBDD. (***********)
            rqHeader.getConn().commit();

            //### Log fin ejecucion.
            szLog =
                "Se han evaluado un total de: " + listReturn.get(0) + " indisponibilidades.\n"
                    + listReturn.get(1) + " de ellas han sido tratadas y " + listReturn.get(2) + " han sido KO.\n";
            // listReturn holds the evaluated count at index 0, the processed count at 1 and the KO
            // count at 2. Example: 10, 8 and 2 logs "10 ... 8 ... 2 han sido KO".
            Log.getInstance().info(szLog);

            CenOpeLogProcess.endMainExecution("OK", "OCENOPCAR_MASS", szLog);
            bEndedOk = true;

        }
        finally
        {//Executed always.
            // After a successful commit this rollback has nothing left to undo. When an exception
            // was thrown it discards the uncommitted updates.
            try
            {
                //We make rollback.
                if ( (conn != null) && (!conn.isClosed()))
                    conn.rollback();
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }

            // This runs only when the "OK" call above was not reached.
            if (!bEndedOk)
                CenOpeLogProcess.endMainExecution("NOK", "OCENOPCAR_MASS", "");

            //Frees the connection to the db.
            if (conn != null)
                freeConnection(conn);
            Log.getInstance().info("Fin de interfaz de caracterizaciones");
        }

        return listReturn;

    }

    /**
     * Transformacion de datos a objeto del negocio.
     * 
     * @param lstTrama
     * @return lista de indisponibilidades
     */
    private static List buildIndispObject(List lstTrama)
    {

        // Builds one data object per input row, in input order. An empty input gives an empty
        // list.
        ArrayList lstDatos = new ArrayList();
        List lstColumns = new ArrayList();
        CenOpeIndispCaractMasivaData indisp = null;
        int i = 0, j = 0;

        //Vamos por las filas
        for (i = 0; i < lstTrama.size(); i++)
        {
            // Each row must be a list of CenBdiPlantillaCargaEntrada, or the casts throw
            // ClassCastException.
            lstColumns = (ArrayList) lstTrama.get(i);
            //Una indisponibilidad con todos los campos
            indisp = new CenOpeIndispCaractMasivaData();

            //Vamos por las columnas
            for (j = 0; j < lstColumns.size(); j++)
            {
                CenBdiPlantillaCargaEntrada cEntrada = null;
                cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);
                // If two columns in a row share a code, the later one overwrites the earlier
                // value.
                processColumns(indisp, cEntrada);
            }

            //Una vez completado el objeto completo.
            lstDatos.add(indisp);
        }

        return lstDatos;
    }

    /**
     * Procesamiento de datos de indisponibilidades en función de la columna.
     * 
     * @param data
     * @param cEntrada
     */
    private static void processColumns(CenOpeIndispCaractMasivaData data, CenBdiPlantillaCargaEntrada cEntrada)
    {

        // getCodigo() must be a numeric string, or this throws NumberFormatException. Codes
        // outside 1 to 9 are ignored.
        int iCod = Integer.parseInt(cEntrada.getCodigo());

        switch (iCod)
        {
            case IDINDISP:
                // The values for codes 1 and 2 must already be Long. Codes 4 to 6 arrive as
                // strings and are parsed, so a non-numeric value throws.
                data.setIdIndisp( (Long) cEntrada.getValor());
                break;
            case OPTIMISTLOCK:
                data.setOptimistLock( (Long) cEntrada.getValor());
                break;
            case NOMBRE:
                data.setNombre( (String) cEntrada.getValor());
                break;
            case IAE:
                data.setIAE(new Long( (String) cEntrada.getValor()));
                break;
            case DOCE:
                data.setDOCE(new Long( (String) cEntrada.getValor()));
                break;
            case VALIDADA:
                data.setValidado(new Long( (String) cEntrada.getValor()));
                break;
            case CAUSA:
                data.setCodCausa( (String) cEntrada.getValor());
                break;
            case TIPO:
                data.setCodTipo( (String) cEntrada.getValor());
                break;
            case SUBTIPO:
                data.setCodSubtipo( (String) cEntrada.getValor());
                break;
            default:
        }
    }

    /**
     * Frees the connection to the pool.
     */
    private static void freeConnection(Connection conn)
    {
        Pool dbPool = null;
        try
        {
            // Only open connections go back to the pool. Errors are logged and not propagated, so
            // freeing never masks an earlier exception.
            if (! (conn.isClosed()))
            {
                dbPool = Pool.getInstance();
                dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
            }
        }
        catch (Exception ex)
        {
            CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
        }
    }

    /**
     * Builds the request header with the connection and the configured user data.
     * 
     * @return the request header, or null if it could not be built
     */
    private static CenOpeRqHeaderData createHeader()
    {
        CenOpeRqHeaderData rqHeader = null;
        Properties propiedades = null;
        PropertiesLoader propertiesLoader = null;
        //The pool.
        Pool dbPool = null;
        Connection conn = null;

        ResourceBundle errorBundle = null;
        //Parameters obtained dynamically.
        try
        {
            //Database connection.
            dbPool = Pool.getInstance();
            // Auto-commit is off, so nothing persists until manageCaract calls commit explicitly.
            conn =
                dbPool.getConnection("dbcenope", CLASS_NAME);
            //Locator used to establish script connection will handle the transactions.
            conn.setAutoCommit(false);

            //### BUNDLE
            propertiesLoader = PropertiesLoader.getInstance();
            propiedades = propertiesLoader.getProperties(SZFILEPROPERTIESGENERAL);
            // The bundle locale is built from the same languageCode and countryCode keys that are
            // used for the header.
            errorBundle =
                ResourceBundle.getBundle(SZBUNDLECLASSNAME, new Locale(propiedades
                                                                           .getProperty(CTE_LANGUAGE_CODE),
                                                                       propiedades
                                                                           .getProperty(CTE_COUNTRY_CODE)));

            //******** USER,PROFILE,COUNTRY,LANGUAGE (cabecera)   *****************//
            propiedades = null;
            propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIESGENERAL);

            // A missing or non-numeric id or profileId throws here. The catch then logs it and the
            // method frees the connection and returns null.
            long userId = Long.parseLong(propiedades.getProperty(CTE_ID));
            String userName = propiedades.getProperty(CTE_NAME);
            String languageCode = propiedades.getProperty(CTE_LANGUAGE_CODE);
            String countryCode = propiedades.getProperty(CTE_COUNTRY_CODE);
            long profileId = Long.parseLong(propiedades.getProperty(CTE_PROFILE));

            User user = new User(userId);
            user.setName(userName);
            Language language = new Language(languageCode);
            Country country = new Country(countryCode);
            Profile profile = new Profile(profileId);

            rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
            rqHeader.setErrBundle(errorBundle);

        }
        catch (Exception ex)
        {
            CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
            if (conn != null)
            {
                freeConnection(conn);
            }
        }

        return rqHeader;

    }

    /**
     * 
     * @param lstErrors the errors list to add.
     * @param stError the error description.
     */
    private static void addError(List lstErrors, String stError, String campo, String fila)
    {
        CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();
        pSalida.setDescripcionError(stError);
        pSalida.setCampo(campo);
        pSalida.setFila(fila);
        lstErrors.add(pSalida);
    }
}
