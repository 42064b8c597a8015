package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class CenOpeInGeHelper { 

    /**
     * Builds one record by reading the columns of a query row in strict positional order. Every
     * getString call consumes the next column, so this order must match the SELECT column list
     * exactly. A column that is added, removed or reordered shifts every later field.
     */
    private CenOpeInGeRegIncidenciaData guardarRegistro (
        RegOutBD regIncidencia) 
        throws CenBusinessRuleException
    {
        CenOpeInGeRegIncidenciaData refInge = null;
        refInge = new CenOpeInGeRegIncidenciaData();
       
        refInge.setIdDetail(regIncidencia.getString());
        refInge.setIndInin(regIncidencia.getString());
        refInge.setIndEven(regIncidencia.getString());
        refInge.setOrigen(regIncidencia.getString());
        refInge.setDetailOl(regIncidencia.getString());
        refInge.setCodTrabajo(regIncidencia.getString());
        refInge.setCodGrupo(regIncidencia.getString());
        refInge.setDesGrupo(regIncidencia.getString());
        refInge.setDesCentralGrupo(regIncidencia.getString());
        refInge.setIndAgrupacion(regIncidencia.getString());
        refInge.setTipoTrabajo(regIncidencia.getString());
        refInge.setCodCentral(regIncidencia.getString());
        refInge.setDesCentral(regIncidencia.getString()); 
        refInge.setIdPrincipal(regIncidencia.getString());
        refInge.setPrincipalOl(regIncidencia.getString());
        refInge.setIdEstado(regIncidencia.getString());  
        refInge.setDesEstado(regIncidencia.getString());
        refInge.setFecHorIni(regIncidencia.getString());
        refInge.setFecHorFin(regIncidencia.getString());
        refInge.setFecHorSolicitud(regIncidencia.getString());
        refInge.setCodUsuSolicitud(regIncidencia.getString());
        refInge.setIdMotivo(regIncidencia.getString());
        refInge.setCodMotivo(regIncidencia.getString());
        refInge.setDesMotivo(regIncidencia.getString());
        refInge.setFecHorModif(regIncidencia.getString());
        refInge.setNumIndisp(regIncidencia.getString());
        refInge.setDesTrabajo(regIncidencia.getString());
        refInge.setPotNominal(regIncidencia.getString());
        refInge.setPotDisponible(regIncidencia.getString());
        refInge.setPotIndisponible(regIncidencia.getString());       
        // The flag-dependent reads below consume a column only when their flag is on. The query
        // feeding this method must include or omit the same columns under the same flags, or every
        // later field is read one position off.
        if (CenOpeShared.getOpeActivateNewColumnsCtGi()){
            refInge.setCodiceGaudi(regIncidencia.getString());
        }
        refInge.setEneIndisponible(regIncidencia.getString());
        refInge.setTramo(regIncidencia.getString());  
        refInge.setCodModoFuncionam(regIncidencia.getString());
        refInge.setDesModoFuncionam(regIncidencia.getString());          
        refInge.setIdCausa(regIncidencia.getString());
        refInge.setCodigoCausa(regIncidencia.getString());
        refInge.setDescripcionCausa(regIncidencia.getString());
        refInge.setNumGrupos(regIncidencia.getString());
        refInge.setFecHorIniDescargo(regIncidencia.getString());
        refInge.setFecHorFinDescargo(regIncidencia.getString());
        refInge.setUP(regIncidencia.getString());
        refInge.setMotivazione(regIncidencia.getString());
        if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
            refInge.setDesOrigen(regIncidencia.getString());
        }
        refInge.setOrigDege(regIncidencia.getString());
        refInge.setOrigDegeCdm(regIncidencia.getString());
        refInge.setCdm(regIncidencia.getString());
        refInge.setCdmDege(regIncidencia.getString());
        refInge.setIngeAsoc(regIncidencia.getString());
        refInge.setIngeOrig(regIncidencia.getString());
        refInge.setNota(regIncidencia.getString());
        refInge.setIdDegeDescargo(regIncidencia.getString());
        if (CenOpeShared.getIngeColumnasPetrobras()) {            
            refInge.setIndOns(regIncidencia.getString()); 
            refInge.setCodOns(regIncidencia.getString());
            refInge.setCodEstOns(regIncidencia.getString());
            refInge.setFecHorIniCom(regIncidencia.getString());
            refInge.setFecHorFinCom(regIncidencia.getString());
            refInge.setCargarCentral(regIncidencia.getString());
        }
        // Consumes no column. The value is derived from the descargo id read above: "1" when an id
        // is present, "0" when it is null.
        if (CenOpeShared.getIngeActivateIsFromDege()) {
            if (refInge.getIdDegeDescargo() != null){
                refInge.setIsFromDege("1");
            } else {
                refInge.setIsFromDege("0");
            }
        }
        if (CenOpeShared.getOpeIngeDegeActFlagRelevante()){
            refInge.setIndRelevante(regIncidencia.getString());
        }
        refInge.setIndVerti(regIncidencia.getString());
        refInge.setOptimistLock(regIncidencia.getString());
        if (CenOpeShared.getIngeFiltraTipoInterrupcion()){
            refInge.setIndInterrupcion(regIncidencia.getString());
            refInge.setCodTipoInterrupcion(regIncidencia.getString());
        }
        refInge.setNeomante(regIncidencia.getString());
        refInge.setHoras(regIncidencia.getString());
        refInge.setDias(regIncidencia.getString());
        return refInge;     	
    }

    /**
     * Builds one record for a single tramo of an incidencia. Most fields are copied from the
     * incidencia. The tramo supplies the start and end times, the available power and the
     * unavailable energy.
     */
    private CenOpeInGeRegIncidenciaData guardarRegistro (
        CenOpeInGeRegIncidenciaData refIncidencia,
        CenopeIngeTramos refTramo,
        CenopeIndispComerciales refIndispCom,
        long lIdUser)
        throws CenBusinessRuleException
    {
        CenOpeInGeRegIncidenciaData refInge = null;
        refInge = new CenOpeInGeRegIncidenciaData();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    
        /* Datos del tramo */
        refInge.setIdDetail(refIncidencia.getIdDetail());
        refInge.setIndInin(refIncidencia.getIndInin());
        refInge.setIndEven(refIncidencia.getIndEven());
        refInge.setOrigen(refIncidencia.getOrigen());
        refInge.setDetailOl(refIncidencia.getDetailOl());
        refInge.setCodTrabajo(refIncidencia.getCodTrabajo());
        refInge.setCodGrupo(refIncidencia.getCodGrupo());
        refInge.setDesGrupo(refIncidencia.getDesGrupo());
        refInge.setDesCentralGrupo(refIncidencia.getDesCentralGrupo());
        refInge.setIndAgrupacion(refIncidencia.getIndAgrupacion());
        refInge.setTipoTrabajo(refIncidencia.getTipoTrabajo());
        refInge.setCodCentral(refIncidencia.getCodCentral());
        refInge.setDesCentral(refIncidencia.getDesCentral()); 
        refInge.setIdPrincipal(refIncidencia.getIdPrincipal());
        refInge.setPrincipalOl(refIncidencia.getPrincipalOl());
        refInge.setIdEstado(refIncidencia.getIdEstado());  
        refInge.setDesEstado(refIncidencia.getDesEstado());
        // Tramo timestamps are converted to the zone of user lIdUser before formatting. The text
        // therefore shows the client's local time, not the stored time.
        refInge.setFecHorIni(sdf.format(CenBdiTimeZoneHelper.getInstance().convertToClientDate(
            refTramo.getFecHorIniTs(),lIdUser)));
        refInge.setFecHorFin(sdf.format(CenBdiTimeZoneHelper.getInstance().convertToClientDate(
            refTramo.getFecHorFinTs(),lIdUser)));
        refInge.setFecHorSolicitud(refIncidencia.getFecHorSolicitud());
        refInge.setCodUsuSolicitud(refIncidencia.getCodUsuSolicitud());
        refInge.setIdMotivo(refIncidencia.getIdMotivo());
        refInge.setCodMotivo(refIncidencia.getCodMotivo());
        refInge.setDesMotivo(refIncidencia.getDesMotivo());
        refInge.setFecHorModif(refIncidencia.getfecHorModif());
        refInge.setNumIndisp(refIncidencia.getNumIndisp());
        refInge.setDesTrabajo(refIncidencia.getDesTrabajo());
        refInge.setPotNominal(refIncidencia.getPotNominal());
        refInge.setPotDisponible(new String(new Double(refTramo.getPotDisponible()).toString()));
        // Unavailable power is the nominal power of the incidencia minus the power the tramo keeps
        // available. For example, nominal "100" with 40.0 available gives "60.0". The nominal
        // value must be numeric text: non-numeric text throws NumberFormatException, and null
        // throws NullPointerException.
        double dPotIndisponible = 
            new Double(refIncidencia.getPotNominal()).doubleValue() -
            refTramo.getPotDisponible();
        refInge.setPotIndisponible(new String(new Double(dPotIndisponible).toString()));
        refInge.setEneIndisponible(new String(new Double(refTramo.getEneIndisponible()).toString()));
        // Tramo is always "1" on records built here, which separates them from the copied values
        // read by the positional builder above.
        refInge.setTramo("1");  
        refInge.setBitmapIndisp(refIncidencia.getBitmapIndisp());
        /* Datos de la incidencia */
        refInge.setIdCausa(refIncidencia.getIdCausa());
        refInge.setCodigoCausa(refIncidencia.getCodigoCausa());
        refInge.setDescripcionCausa(refIncidencia.getDescripcionCausa());
        refInge.setNumGrupos(refIncidencia.getNumGrupos());
        refInge.setFecHorIniDescargo(refIncidencia.getFecHorIniDescargo());
        refInge.setFecHorFinDescargo(refIncidencia.getFecHorFinDescargo());
        refInge.setUP(refIncidencia.getUP());
        refInge.setMotivazione(refIncidencia.getMotivazione());
        if (CenOpeShared.getIngeColumnasPetrobras()){                    
            refInge.setIndOns(refIncidencia.getIndOns());
            // Commercial unavailability fields are filled only when a record is given. With null,
            // those fields stay unset.
            if (refIndispCom != null) { // Indisponibilidad comercial        
                refInge.setCodEstOns(refIndispCom.getCodEstadoOns());
                refInge.setCodOns( refIndispCom.getCodOns());
                refInge.setCodOns(refIndispCom.getCodOns());
                refInge.setFecHorIniCom(refIndispCom.getFecHorIniTs().toString());
                refInge.setFecHorFinCom(refIndispCom.getFecHorIniTs().toString());
            }
        }
        if (CenOpeShared.getOpeActivateNewColumnsCtGi()){
            refInge.setCodiceGaudi(refIncidencia.getCodiceGaudi());            
        }
        
        /* Flag indicativo de si deriva de DEGE */
        if (CenOpeShared.getIngeActivateIsFromDege()) {
            // Same rule as the positional builder: "1" when the incidencia carries a descargo id,
            // "0" when it does not.
            if (refIncidencia.getIdDegeDescargo() != null){
                refInge.setIsFromDege("1");
            } else {
                refInge.setIsFromDege("0");
            }
        }
        if (CenOpeShared.getOpeIngeDegeActFlagRelevante()){
            refInge.setIndRelevante(refIncidencia.getIndRelevante()); 
        }
        return refInge;
    }

    /**
     * Obtiene las indisponibilidades para una incidencia 
     * A partir de las indisponibilidades obtenemos el bitmap que se mostrará 
     * en el detalle
     * 
     * @param Connection conn
     * @param Timestamp tsFechaActual:  Fecha actual en zona horaria específica
     * @param String sIdIncidencia: Identificador único de incidencia
     * @param boolean boIsMiniHidraulica: Indica si estamos ante una mh
     * @return String sTipoBitmap: Tipo de bitmap a mostrar
     * @throws SQLException, CenDynamicQueryTooManyRowsException, 
     * CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, ParseException
     */
    private String getIndisponibilidades(
        java.sql.Connection conn,
        java.sql.Timestamp tsFechaActual,
        String sIdIncidencia,
        boolean boIsMiniHidraulica)
        throws 
            SQLException, 
            CenDynamicQueryTooManyRowsException, 
            CenDynamicQueryTimeOutException, 
            CenDynamicQueryNoDataFoundException, ParseException
    {
        String sTipoBitmap = "";
        StringBuffer sSelect = new StringBuffer();
        ArrayList lstIndisp = new ArrayList();
        int iNumIndisp = 0; 
        boolean bPrevistas = false;
        boolean bEnCurso = false;
        String sFechaInicio = "";
        String sFechaFin = "";         
        String sIdDetalle = toIdLiteral(sIdIncidencia);
    
        // In both branches the subquery keeps, for each COD_INDISP, only the row with the highest
        // ID_INGE_INDISP. The 'AI' filter applies to the outer rows, after that choice. If the
        // newest row for a code is 'AI', the code is dropped entirely and no older row takes its
        // place. Mini-hydro rows are linked through ID_INGE_INCIDENCIA, the others through
        // ID_INGE_TRAMOS.
        if (boIsMiniHidraulica) {
            /*  Búsqueda específica para mh: se relaciona por ID_INGE_INCIDENCIA. Para una relación 1..N 
            seleccionamos la ultima indisponibilidad. */
            sSelect.append(" SELECT a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1");
            sSelect.append(" WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN (");
            sSelect.append(" SELECT DISTINCT A1.COD_INDISP, MAX(A1.ID_INGE_INDISP)");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1,");
            sSelect.append(" CENOPE_INGE_TRAMOS B1");
            sSelect.append(" WHERE A1.ID_INGE_INCIDENCIA = B1.ID_INGE_INCIDENCIA");
            sSelect.append(" AND B1.ID_INGE_DETALLE =  " + sIdDetalle);
            sSelect.append(" GROUP BY A1.COD_INDISP)");
            // Se descartan las indisponibilidades en estado 'AI'
            sSelect.append(" AND A1.COD_INGE_ESTADO_IND <> 'AI'");
        } else {
            /*  Como puede haber varias indisponibilidades asociadas al tramo seleccionamos la 
            ultima indisponibilidad. */
            sSelect.append(" SELECT a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1");
            sSelect.append(" WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN (");
            sSelect.append(" SELECT DISTINCT A1.COD_INDISP, MAX(A1.ID_INGE_INDISP)");
            sSelect.append(" FROM CENOPE_INGE_INDISP A1,");
            sSelect.append(" CENOPE_INGE_TRAMOS B1");
            sSelect.append(" WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS");
            sSelect.append(" AND B1.ID_INGE_DETALLE =  " + sIdDetalle);
            sSelect.append(" GROUP BY A1.COD_INDISP)");
            // Se descartan las indisponibilidades en estado 'AI'
            sSelect.append(" AND A1.COD_INGE_ESTADO_IND <> 'AI'");
        }
        try {
            // Each row holds two date strings in "yyyy-MM-dd HH:mm:ss" form. A value in any other
            // form makes parse throw ParseException, which reaches the caller.
            lstIndisp = DynamicQueryObject.executeTempSentence(conn, sSelect.toString());
            iNumIndisp = lstIndisp.size();
            // Prueba para debug
            if (sIdIncidencia.equals("17567"))
                Log.getInstance().trace("a");

            
            if(iNumIndisp > 0) { // Hay horario asociado
                for (int i = 0; i < iNumIndisp; i++) {
                    RegOutBD reg = (RegOutBD)lstIndisp.get(i);
                    sFechaInicio = reg.getString();
                    sFechaFin = reg.getString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dFechaInicio = sdf.parse(sFechaInicio);
                    Date dFechaFin = sdf.parse(sFechaFin);
                    // Both bounds are inclusive for "in progress". A current time equal to the
                    // start or the end counts as in progress, not as planned or finished.
                    if (tsFechaActual.compareTo(new java.sql.Timestamp(dFechaInicio.getTime())) < 0) {
                        bPrevistas = true;
                    } 
                    if (tsFechaActual.compareTo(new java.sql.Timestamp(dFechaInicio.getTime())) >= 0 &&
                        tsFechaActual.compareTo(new java.sql.Timestamp(dFechaFin.getTime())) <= 0) { 
                        bEnCurso = true;
                    }
                }
                if (bEnCurso) {
                    sTipoBitmap = "R";
                } else if (bPrevistas) {
                    sTipoBitmap = "V";
                } else {
                    sTipoBitmap = "N";
                }
            } 
        } catch (CenDynamicQueryNoDataFoundException e) {
            Log.getInstance().trace("No se han encontrado descargos.");
            sTipoBitmap = "I";
        } 
        
        return sTipoBitmap;
    }

    /**
     * Round-trips the id through long so only a plain integer reaches the SQL it is concatenated
     * into. For example, " 0042 " becomes "42". Non-numeric text and values outside the long range
     * raise SQLException. A null id fails on trim with NullPointerException.
     */
    private static String toIdLiteral(String sId) throws SQLException
    {
        try {
            return String.valueOf(Long.parseLong(sId.trim()));
        } catch (NumberFormatException e) {
            throw new SQLException("Identificador de incidencia no numérico: " + sId);
        }
    }

    /**
     * Deletes every row linked to the incidencia. The result is that of the last delete only, so
     * an earlier false is overwritten. With no rows found, or a null search result, it returns
     * true.
     */
    public static boolean deleteIngeFuncionGrupo(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeIngeFuncionGrupo ingeFuncionGrupo = new CenopeIngeFuncionGrupo();
        Vector vecIngeFuncionGrupo = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecIngeFuncionGrupo = CenopeIngeFuncionGrupo.search(_conn, sWhere, sSort);
        if (vecIngeFuncionGrupo != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecIngeFuncionGrupo.size();
            for (i = 0; i < intCount; i++) {
                ingeFuncionGrupo = (CenopeIngeFuncionGrupo)vecIngeFuncionGrupo.elementAt(i);
                booRet = ingeFuncionGrupo.delete(_conn);                }
          } else {   
            booRet = true; 
        }   

        return booRet;      
    }

    /**
     * Same pattern as deleteIngeFuncionGrupo: the result is that of the last delete only, and it
     * is true when nothing matches.
     */
    public static boolean deleteIngeRelRela(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeIngeRelRela ingeRelRela = new CenopeIngeRelRela();
        Vector vecIngeRelRela = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecIngeRelRela = CenopeIngeRelRela.search(_conn, sWhere, sSort);
        if (vecIngeRelRela != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecIngeRelRela.size();
            for (i = 0; i < intCount; i++) {
                ingeRelRela = (CenopeIngeRelRela)vecIngeRelRela.elementAt(i);
                booRet = ingeRelRela.delete(_conn);  
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }


    /**
     * Same pattern as deleteIngeFuncionGrupo: the result is that of the last delete only, and it
     * is true when nothing matches.
     */
    public static boolean deleteUpAssetoTramos(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeUpAssetoTramos upAssetoTramos = new CenopeUpAssetoTramos();
        Vector vecUpAssetoTramos = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecUpAssetoTramos = CenopeUpAssetoTramos.search(_conn, sWhere, sSort);
        if (vecUpAssetoTramos != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecUpAssetoTramos.size();
            for (i = 0; i < intCount; i++) {
                upAssetoTramos = (CenopeUpAssetoTramos)vecUpAssetoTramos.elementAt(i);
                booRet = upAssetoTramos.delete(_conn);
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Despite its name, vTramos must hold CenopeIngeIndisp objects, or the cast throws
     * ClassCastException. The result is that of the last delete, and it is true for null or empty
     * input.
     */
    public static boolean deleteIngeIndisp(Connection _conn, Vector vTramos) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeIngeIndisp ingeIndisp = new CenopeIngeIndisp();
       
        if (vTramos != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vTramos.size();
            for (i = 0; i < intCount; i++) {
                ingeIndisp = (CenopeIngeIndisp)vTramos.elementAt(i);
                Log.getInstance().trace("Indisponibilidad que se va a borrar COD_INDISP = " + ingeIndisp.getCodIndisp()
                    + " asociada a ID_INGE_TRAMOS = " + ingeIndisp.getIdIngeTramos());
                booRet = ingeIndisp.delete(_conn);  
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Moves each unavailability from its tramo to the incidencia itself: it clears the tramo id
     * and sets the incidencia id. Nominal power and group code come from the first detail row of
     * the incidencia. When no detail row exists, both are written as null.
     */
    public static boolean updateIngeIndisp(Connection _conn, Vector vTramos, long lIdIngeIncidencia) 
        throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        Double dPotNominal = null;
        String sCodGrupo = null;
        Vector vIncidencias = null;

        vIncidencias = CenopeIngeDetalle.search(_conn, "ID_INGE_INCIDENCIA = " + lIdIngeIncidencia,"");
        if (vIncidencias != null && vIncidencias.size()>0){
            CenopeIngeDetalle ingeDetalle = (CenopeIngeDetalle)vIncidencias.elementAt(0);
            if (ingeDetalle != null){
                dPotNominal = new Double (ingeDetalle.getPotNominal());
                sCodGrupo = new String (ingeDetalle.getCodNodoAsociado());            
            }
        }
       
        CenopeIngeIndisp ingeIndisp = new CenopeIngeIndisp();       
        if (vTramos != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vTramos.size();
            for (i = 0; i < intCount; i++) {
                ingeIndisp = (CenopeIngeIndisp)vTramos.elementAt(i);
                ingeIndisp.setNullIdIngeTramos(); // Ponemos a nulo el id tramos
                ingeIndisp.setPotNominal(dPotNominal); // Potencia nominal
                ingeIndisp.setIdIngeIncidencia(lIdIngeIncidencia); // Id de incidencia
                ingeIndisp.setCodNodoAsociado(sCodGrupo); // Código de grupo
                booRet = ingeIndisp.update(_conn);  
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Same pattern as deleteIngeFuncionGrupo: the result is that of the last delete only, and it
     * is true when nothing matches.
     */
    public static boolean deleteVertiInge(Connection _conn, long _idIngeIncidencia) throws SQLException, GcgcCorruptedRegisterException 
    {
        
        boolean booRet = true;
        CenopeVertiInge vertiInge = new CenopeVertiInge();
        Vector vecVertiInge = new Vector();

        String sWhere = "ID_INGE_INCIDENCIA = " + _idIngeIncidencia;
        String sSort = "";

        vecVertiInge = CenopeVertiInge.search(_conn, sWhere, sSort);
        if (vecVertiInge != null) {
            int intCount = 0; //  how many elements are in the vector?
            int i = 0;
            intCount = vecVertiInge.size();
            for (i = 0; i < intCount; i++) {
                vertiInge = (CenopeVertiInge)vecVertiInge.elementAt(i);
                booRet = vertiInge.delete(_conn);
            }
          } else {   
            booRet = true; 
            }   

        return booRet;      
    }
    
    /**
     * Records one report dispatch and one row per receiver. The dispatch row is inserted first so
     * its id exists before the receiver rows that reference it.
     */
    public void insertIngeInformados(
        CenOpeRqHeaderData header, 
        CenOpeInGeReportData reportData, 
        long lCodIncidencia, 
        Connection con) 
            throws BusinessRuleException, SQLException
    {
      CenopeIngeEnvioInforme envio = new CenopeIngeEnvioInforme();
      CenopeIngeInformados informados;
      String idEmailInformado;
      long lIdIngeIncidencia = lCodIncidencia;
      long lIdEmailRemitente = reportData.getIdSenderMail();
      
      // newId must run before getIdIngeEnvioInforme, because the id read back here is the one
      // newId assigned.
      envio.newId(con);
      long lIdIngeEnvioInforme = envio.getIdIngeEnvioInforme();
      envio.setIdIngeIncidencia(lIdIngeIncidencia);
      envio.setIdEmailRemitente(lIdEmailRemitente);
      envio.setCodUsarioAct(String.valueOf(header.getUser().getId()));
      // New rows start their optimistic lock counter at 1.
      envio.setOptimistLock(1L);
      envio.insert(con);
      
      Vector vInformados = reportData.getIdReceivers();
      // The loop bound comes from getReceivers but the ids come from getIdReceivers. Both lists
      // must have the same length and order, or elementAt throws or a receiver gets the wrong id.
      for (int i = 0; i < reportData.getReceivers().size(); i++)
      {
          informados = new CenopeIngeInformados();
          idEmailInformado = (String) vInformados.elementAt(i);
          informados.newId(con);
          informados.setIdIngeEnvioInforme(lIdIngeEnvioInforme);
          // Receiver ids arrive as text. Non-numeric text throws NumberFormatException after the
          // dispatch and earlier receivers are already inserted.
          informados.setIdEmailReceptor(new Long(idEmailInformado));
          informados.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
          informados.setOptimistLock(1L);
          informados.insert(con);
      }        
    }
    
}
