package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaHelper {

    /**
     * This returns the COD_UBICACION of the last row for the measure, or -1 if there is none. It
     * appends each location description to aDesUbicacion, followed by the joined central or group
     * names.
     */
    private static long findUbicacion(Connection conn,
            long lCodMedida, CenRqHeaderData header, ArrayList aDesUbicacion) throws SQLException, GcqsQuerySystemException {
        long lResul = -1L;
        int iconta = 0;

        // Recupero los datos con Query System
        GcqsQuerySystem querySystem = null;     // Propio de Query System
        ResultSet rset = null;                  // Para poder contener el resultado de una QRY
        String sCentralGrupo = null;

        // Para el detalle de la medición
        String sMethodName = "CENOPE_MET_DETAIL_MEASURE";   // Para invocar un QRY
        Vector vecResults = new Vector();   // Para data devuelta por el QRY
        Vector vecArgsList = new Vector();  // Para parametros de entrada para el QRY
        Vector vecArgs = new Vector();      // Para parametros de entrada para un registro
        Vector vecAux = new Vector();       // Para un registro de datos
        String name = null;                 // código de la qry
        try {
            // parametros de entreda: código de medicion
            vecArgs.addElement(new Long(lCodMedida).toString());
            vecArgsList.addElement(vecArgs);
            // Prepara el query system, establece parametros de conexion
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
            querySystem.setConnection(conn);
            querySystem.execute();
            // se obtienen datos del metodo
            vecResults = querySystem.getResults();
            int iTam = vecResults.size();
            for (int iPos = 0; iPos < iTam; iPos++) {
                // Consigue un conjunto de datos
                vecAux = (Vector) vecResults.elementAt(iPos);
                // consigue el nombre de la qry
                name = (String) vecAux.elementAt(0);
                // Only the result with this exact name is read. Any other result returned by the
                // method is ignored.
                if (name.compareTo("CENOPE_QRY_DETAIL_MEASURE") == 0) {
                    rset = (ResultSet) vecAux.elementAt(1);
                    // Recupera el COD_UBICACION de la medicion y guarda la descripcion de la ubicacion
                    while (rset.next()) {
                        // When several rows match, each one overwrites lResul, so the last row
                        // wins.
                        lResul = rset.getLong("COD_UBICACION");
                        // Concatenating with "" turns a NULL description into the text "null".
                        aDesUbicacion.add(new String("") + rset.getString("DES_UBICACION"));
                    }
                }
            }

            querySystem.closeStatements();
            querySystem = null;

            // Para el detalle de la central o grupo

            sMethodName = "CENOPE_MET_RELA_CENTRAL_GRUPO";  // Para invocar un QRY
            vecResults = new Vector();                  // Para data devuelta por el QRY
            vecArgsList = new Vector();                 // Para parametros de entrada para el QRY
            vecArgs = new Vector();                     // Para parametros de entrada para un registro
            vecAux = new Vector();                      // Para un registro de datos
            name = null;                                // código de la qry
            sCentralGrupo = new String("");              // Almacena el nombre de central o grupo

            // parametros de entreda: código de ubicacion
            vecArgs.addElement("" + lResul);
            vecArgsList.addElement(vecArgs);
            // Prepara el query system, establece parametros de conexion
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
            querySystem.setConnection(conn);
            querySystem.execute();
            // se obtienen datos del metodo
            vecResults = querySystem.getResults();
            iTam = vecResults.size();
            for (int iPos = 0; iPos < iTam; iPos++) {
                // Consigue un conjunto de datos
                vecAux = (Vector) vecResults.elementAt(iPos);
                // consigue el nombre de la qry
                name = (String) vecAux.elementAt(0);
                // Only the result with this exact name is read. Any other result returned by the
                // method is ignored.
                if (name.compareTo("CENOPE_QRY_RELA_CENTRAL_GRUPO") == 0) {
                    rset = (ResultSet) vecAux.elementAt(1);
                    while (rset.next()) {
                        // Names are joined with "/". For example, rows "A" and "B" give "A/B".
                        if (iconta == 0) {
                            sCentralGrupo = new String("") + rset.getString("NOM_FUNCIONAL");
                        } else {
                            sCentralGrupo = sCentralGrupo + "/" + rset.getString("NOM_FUNCIONAL");
                        }
                        iconta++;
                    }
                    // This entry is appended whenever the named result exists, even when it has no
                    // rows. In that case it is an empty string.
                    aDesUbicacion.add(sCentralGrupo);

                }
            }

            // Setting querySystem to null after closing keeps the finally block from closing it a
            // second time. On an exception, the finally block does the closing instead.
            querySystem.closeStatements();
            querySystem = null;
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }

            querySystem = null;
        }

        return lResul;
    }

    /**
     * This builds the text of the note in relaApuntes. It always returns -1.
     */
    private static long findDatosComunes(Connection conn,
            CenOpeRelaApuntesData relaApuntes,
            CenRqHeaderData header,
            String sDesUbicacion,
            String sCentralGrupo,
            String sMedicion) throws GcqsQuerySystemException, SQLException {
        long lResul = -1L;

        // Para extraer datos del QRY
        String sDesPlantilla = null;
        String sCodCampo = null;

        // Recupero los datos con Query System
        GcqsQuerySystem querySystem = null;     // Propio de Query System
        ResultSet rset = null;                  // Para poder contener el resultado de una QRY

        // Para guardar datos del query system
        String sMethodName = "CENOPE_MET_DETAIL_DATOS_COMUNES";   // Para invocar un QRY
        Vector vecResults = new Vector();   // Para data devuelta por el QRY
        Vector vecArgsList = new Vector();  // Para parametros de entrada para el QRY
        Vector vecArgs = new Vector();      // Para parametros de entrada para un registro
        Vector vecAux = new Vector();       // Para un registro de datos
        String name = null;                 // código de la qry

        // The central or group name is the starting text. Each template row then appends to it in
        // the order the rows come back.
        relaApuntes.setDesApunte(sCentralGrupo);



        try {

            // parametros de entreda: identificador de la relacion evento-actuacion
            vecArgs.addElement(new Long(relaApuntes.getIdRelaEvAct()).toString());
            vecArgsList.addElement(vecArgs);
            // Prepara el query system, establece parametros de conexion
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            querySystem.setConnection(conn);
            querySystem.execute();
            // se obtienen datos del metodo
            vecResults = querySystem.getResults();
            int iTam = vecResults.size();
            for (int iPos = 0; iPos < iTam; iPos++) {
                // Consigue un conjunto de datos
                vecAux = (Vector) vecResults.elementAt(iPos);
                // consigue el nombre de la qry
                name = (String) vecAux.elementAt(0);
                // verifica el nombre de la QRY
                if (name.compareTo("CENOPE_QRY_DETAIL_DATOS_COMUNES") == 0) {
                    rset = (ResultSet) vecAux.elementAt(1);
                    while (rset.next()) {
                        sDesPlantilla = new String("") + rset.getString("DES_PLANTILLA");
                        // A NULL COD_CAMPO becomes "null" and matches neither of the fields below.
                        sCodCampo = new String("") + rset.getString("COD_CAMPO");

                        // For example, starting from "C1" with location "U", this gives "C1
                        // Elemento Afectado: U". The leading space is kept even when the text was
                        // empty.
                        if (sCodCampo.compareTo("COD_EQUIPO_AFECTADO") == 0) {
                            if (relaApuntes.getDesApunte() != null && relaApuntes.getDesApunte().compareTo("") != 0) {
                                relaApuntes.setDesApunte(relaApuntes.getDesApunte() + " Elemento Afectado: " + sDesUbicacion);
                            } else {
                                relaApuntes.setDesApunte(" Elemento Afectado: " + sDesUbicacion);
                            }

                        }


                        // A comment goes on a new line only if text already exists, so the note
                        // never starts with a line break.
                        if (sCodCampo.compareTo("COMENTARIO") == 0) {
                            if (relaApuntes.getDesApunte() != null && relaApuntes.getDesApunte().compareTo("") != 0) {
                                relaApuntes.setDesApunte(relaApuntes.getDesApunte() + "\n");
                            } else {
                                relaApuntes.setDesApunte("");
                            }
                            relaApuntes.setDesApunte(relaApuntes.getDesApunte() + sDesPlantilla);

                        }


                    }
                }
            }
            querySystem.closeStatements();
            // " Valor: " and the measurement always come last. For example, "C1 Elemento Afectado:
            // U\ntxt" becomes "C1 Elemento Afectado: U\ntxt Valor: 5".
            if (relaApuntes.getDesApunte() != null && relaApuntes.getDesApunte().compareTo("") != 0) {
                relaApuntes.setDesApunte(relaApuntes.getDesApunte() + " Valor: ");
            } else {
                relaApuntes.setDesApunte("Valor: ");
            }
            relaApuntes.setDesApunte(relaApuntes.getDesApunte() + sMedicion);
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        return lResul;

    }

    /**
     * This returns 0 when at least one record matches sWhere and 1 when none does. The caller
     * passes sWhere as a ready-made condition.
     */
    public int isTotalExit(Connection conn,
            String sWhere) throws SQLException {
        int iResul = 0;
        long iCount = CenopeRelaUsuarioTurno.countByCriteria(conn, sWhere);
        if (iCount > 0) {
            iResul = 0;

        } else {
            iResul = 1;

        }

        return iResul;
    }
    
    public static List getEvActParameterReadings(CenRqHeaderData stHeader, List lstEvActData, ResourceBundle errorBundle) throws CenBusinessRuleException {
        ArrayList lstTempSubRequest = null;
        ArrayList lstParamsRequest = null;
        int iTempNumRequest = 0;
        List lstObtainedReadings = null;
        Log logInstance = null;

        lstTempSubRequest = new ArrayList();
        lstParamsRequest = new ArrayList();
        logInstance = Log.getInstance();
        
        // A null list is rejected with code -100. An empty list is accepted.
        if (lstEvActData == null) {
            throw new CenBusinessRuleException(-100, "NoDataFoundForOperation", ((CenBdiResourceBundle) errorBundle).getString("NoDataFoundForOperation"));
        }
        
        iTempNumRequest = lstEvActData.size(); 

        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del método getEvActParameterReadings con [" + iTempNumRequest + "] registros");


        try {
            // Se procesan las peticiones en bloques de 100
            for (int iInitElmnt = 0, iEndElmnt = 100; iInitElmnt < iTempNumRequest; iInitElmnt += 100, iEndElmnt += 100) {
                // The temporary list is reused for every block, so it must be emptied before the
                // next block is copied in. The results of each block are kept separately in
                // lstParamsRequest.
                lstTempSubRequest.clear();

                // This clamps the last block so subList never goes past the size of the list.
                if (iEndElmnt >= iTempNumRequest) {
                    iEndElmnt = iTempNumRequest;
                }
                
                lstTempSubRequest.addAll(lstEvActData.subList(iInitElmnt, iEndElmnt));
                lstParamsRequest.addAll(getEvActParametersInfo(stHeader, lstTempSubRequest, errorBundle));
            }
            
            lstObtainedReadings = obtainReadingsForParameters(stHeader, lstParamsRequest, errorBundle);

            logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método getEvActParameterReadings. [" + lstObtainedReadings.size() + "] Lecturas");

            return lstObtainedReadings;

        } catch (Throwable e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));
        } 
    }
    /**
     * This sends the whole list to the query in a single call and returns one entry per row read.
     * It can return more or fewer entries than it was given.
     */
    private static List getEvActParametersInfo(CenRqHeaderData stHeader, List lstEvActData, ResourceBundle errorBundle) throws CenBusinessRuleException {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetResultRegs = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;
        String szExtractDatum = null;
        String szEvActIDs = null;
        String szReferenceDates = null;
        SimpleDateFormat fmtQuerySystem = null;
        CenOpeRelaEvActGetParamReadingsData stTempEvActData = null;
        int iNumRequested = 0;
        int iRegCounter = 0;
        ArrayList lstReturnEvAct = null;
        Log logInstance = null;
        
        // Las variables necesarias
        szEvActIDs = "";
        szReferenceDates = "";
        vArgumentsList = new Vector(1);
        vArgumentsQuery = new Vector(3);
        // The pattern uses dots as time separators. A new formatter is created on each call
        // because SimpleDateFormat is not thread-safe.
        fmtQuerySystem = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        lstReturnEvAct = new ArrayList();
        iNumRequested = lstEvActData.size();
        logInstance = Log.getInstance();

        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del método getEvActParametersInfo con [" + iNumRequested + "] EvActs");

        try {
            // para cada lista de datos que me manda el usuario se deberán obtener los datos requeridos
            for (int iEvActIndex = 0; iEvActIndex < iNumRequested; iEvActIndex ++) {
                stTempEvActData = (CenOpeRelaEvActGetParamReadingsData)lstEvActData.get(iEvActIndex);
                
                // Each ID is left-padded with zeros to 10 characters and each date is formatted to
                // 19 characters, with no separator between entries. For example, IDs 42 and 7 give
                // "00000000420000000007", and the count argument is "2".
                szEvActIDs = szEvActIDs + StringHelper.padLeft(Long.toString(stTempEvActData.getIdRelaEvAct()), 10, '0');
                szReferenceDates = szReferenceDates + fmtQuerySystem.format(stTempEvActData.getReferenceDate());   
            }
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Parámetros QS obtenidos: [" + vArgumentsList.toString() + "]");
        
            vArgumentsQuery.add(szEvActIDs);
            vArgumentsQuery.add(szReferenceDates);
            // The count tells the query how many ID and date entries are packed into the two
            // strings.
            vArgumentsQuery.add(Long.toString(iNumRequested));

            vArgumentsList.addElement(vArgumentsQuery);

            // Se obtiene la información necesaria:
            querySystem = new GcqsQuerySystem("CENOPE_MET_RELA_EVACT_PARAMS_INFO_FOR_READINGS",
                      vArgumentsList,
                      stHeader.getUser().getId(),
                      stHeader.getUser().getName(),
                      stHeader.getProfile().getId(),
                      stHeader.getLanguage().getLanguageCode(),
                      stHeader.getCountry().getCountryCode());
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Objeto QuerySystem obtenido");

            querySystem.execute();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Método ejecutado. Parámetros: [" + vArgumentsList.toString() + "]");
            rsetResultRegs = querySystem.getResultSet("CENOPE_QRY_RELA_EVACT_PARAMS_INFO_FOR_READINGS");
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: ResultSet obtenido");

            iRegCounter = 0;

            // Ahora se obtienen cada uno de los registros obtenidos en el QS
            while (rsetResultRegs.next()) {
                // A row that fails to convert is logged with its position and left out of the
                // result. The remaining rows are still read.
                try {
                    stTempEvActData = new CenOpeRelaEvActGetParamReadingsData();

                    // Columns are read by position from 1 to 9, so the column order of the query
                    // result must match these setters. A NULL column leaves the field at its
                    // default value.
                    szExtractDatum = rsetResultRegs.getString(1);
                    if (szExtractDatum != null) {
                        stTempEvActData.setIdRelaEvAct(Long.valueOf(szExtractDatum));
                    }

                    szExtractDatum = rsetResultRegs.getString(2);
                    if (szExtractDatum != null) {
                        // Returned dates must follow the same "yyyy-MM-dd HH.mm.ss" pattern used
                        // to send them, or the row fails to parse and is skipped.
                        stTempEvActData.setReferenceDate(new Timestamp(fmtQuerySystem.parse(szExtractDatum).getTime()));
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(3);
                    if (szExtractDatum != null) {
                        stTempEvActData.setParameterOrder(Long.valueOf(szExtractDatum));
                    }

                    szExtractDatum = rsetResultRegs.getString(4);
                    if (szExtractDatum != null) {
                        stTempEvActData.setParameterCode(Long.valueOf(szExtractDatum));
                    }

                    szExtractDatum = rsetResultRegs.getString(5);
                    if (szExtractDatum != null) {
                        stTempEvActData.setParameterDesc(szExtractDatum);
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(6);
                    if (szExtractDatum != null) {
                        stTempEvActData.setReadingDate(new Timestamp(fmtQuerySystem.parse(szExtractDatum).getTime()));
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(7);
                    if (szExtractDatum != null) {
                        stTempEvActData.setUnitCode(Long.valueOf(szExtractDatum));
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(8);
                    if (szExtractDatum != null) {
                        stTempEvActData.setUnitDesc(szExtractDatum);
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(9);
                    if (szExtractDatum != null) {
                        stTempEvActData.setDescriptionFlag(Long.valueOf(szExtractDatum).intValue());
                    }

                    // Si todo termina bien entonces se agrega este dato a la lista a devolver
                    lstReturnEvAct.add(stTempEvActData);
                } catch (Throwable e) {
                    logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al extraer datos en el registro [" + iRegCounter + "]");
                    Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));
                }
                
                iRegCounter++;
            }
        } catch (GcqsQuerySystemException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingQuerySystem", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingQuerySystem"));            
        } catch (Throwable e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));            
        } finally {
            // The result set is closed before the statements. A SQLException while closing is
            // logged and not rethrown, so the method still returns its list.
            try {
                if (rsetResultRegs != null) {
                    rsetResultRegs.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            } catch (SQLException e) {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al desconectar el QS[" + e.toString() +"]");
                Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));            
            }
            
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Recursos liberados");
        }
        
        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método getEvActParametersInfo. [" + lstReturnEvAct.size() + "] Parámetros");

        return lstReturnEvAct;
    }
}
