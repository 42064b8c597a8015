/*
 * Builds an in-memory plan from a stored decadal plan record and the rows linked to it in the
 * database. It reads the header, finds the plans related to it and collects the distinct UP values
 * of their group sets. For each UP it loads one module, the groups and their segments, the fuel
 * mixes, and the UP and Esim segments. Consecutive segments with equal values are merged into one
 * by extending the end time. Each stored row becomes a data object through the rellena* methods,
 * and some of those methods read extra descriptive values from the database.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDisposition;
import com.cydenex.ocen.operacion.persistence.CenopeProcaCjtoGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaDecadale;
import com.cydenex.ocen.operacion.persistence.CenopeProcaGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaMixCmbGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaModulos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaRelDiarioDecad;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosEsim;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosUp;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeProcaDecadaleRecoverDataHelper {

    /**
     * Text codes written into the asset data in place of the boolean availability flag: true
     * becomes "1" and false becomes "0".
     */
    private final static String _DIS_TRUE = "1";
    private final static String _DIS_FALSE = "0";
    /**
     * Column names used in the search conditions and as the column list given to search for the
     * segment queries; the merge loops only join rows that arrive next to each other in the order
     * search returns them.
     */
    private final static String _NOM_ASETO = "NOM_ASETO";
    private final static String _FEC_INI_TRAMO_TS = "FEC_INI_TRAMO_TS";
    private final static String _FEC_FIN_TRAMO_TS = "FEC_FIN_TRAMO_TS";
    private final static String _ID_SECUENCIAL_ELEMENTOS = "ID_SECUENCIAL_ELEMENTOS";

    public CenOpeProcaDecadaleRecoverDataHelper() {
        super();
    }

    /**
     * Returns a plan holding the header fields and one grouping per distinct UP value.
     * SQLException from the direct reads and searches is passed to the caller, while the rellena*
     * helpers catch their own lookup failures. Only the bundle of the execute object is used, to
     * choose the language of the module type description.
     */
    public CenOpeProcaPlanData crearDataDecadale (Connection conn, long lIdeDecadale, ExecuteObject object) throws SQLException {
        CenOpeProcaPlanData planData = null;
        CenOpeProcaPlanAgrupData agrupData = null;
        CenOpeProcaData.Modulo modulo = null;
        CenOpeProcaPlanGroupData groupData = null;
        CenOpeProcaPlanTramoGrupoData tramoGrupoData = null;
        CenOpeProcaPlanMixCombData mixCombData = null;
        CenOpeProcaPlanAssetoEsimData assetoEsimData = null;
        CenOpeProcaPlanAssetoPosibleData assetoPosibleData = null;
        CenOpeProcaPlanAssetoUpData assetoUpData = null;
        
        Vector vRelaPlanDecad = null;
        Vector vPlanes = null;
        Vector vAgrupaciones = null;
        Vector vGrupos = null;
        Vector vTramosUp = null;
        Vector vTramosEsim = null;
        Vector vTramosGrupos = null;
        Vector vModulos = null;
        Vector vMixCmbGrupos = null;
        Vector vUpAfectadas = null;
        Vector vNodosAfectados = null;
        Vector vGruposPorNodo = null;
        
        CenopeProcaRelDiarioDecad pCenopeProcaRelDiarioDecad = null;
        CenopeProcaDecadale pCenopeProcaDecadale = null;
        CenopeProcaCjtoGrupos pCenopeProcaCjtoGrupos = null;
        CenopeProcaGrupos pCenopeProcaGrupos = null;
        CenopeProcaModulos pCenopeProcaModulos = null;
        CenopeProcaModulos pCenopeProcaModulosOld = null;
        CenopeProcaTramosGrupos pCenopeProcaTramosGrupos = null;
        CenopeProcaTramosGrupos pCenopeProcaTramosGruposOld = null;
        CenopeProcaTramosEsim pCenopeProcaTramosEsim = null;
        CenopeProcaTramosEsim pCenopeProcaTramosEsimOld = null;
        CenopeProcaTramosUp pCenopeProcaTramosUp = null;
        CenopeProcaTramosUp pCenopeProcaTramosUpOld = null;
        CenopeProcaMixCmbGrupos pCenopeProcaMixCmbGrupos = null;
        
        String strWhere = null;
        String strWhereAgrupacion = null;
        String strWhereGrupos = null;
        String strWhereProcaGrupos = null;
        
        // The header is copied first, including the optimistic lock value, so the returned plan
        // carries the values seen at read time even when no related plans exist.
        pCenopeProcaDecadale = CenopeProcaDecadale.read(conn, lIdeDecadale);
        planData = new CenOpeProcaPlanData();
        planData.setCodEstado(pCenopeProcaDecadale.getCodEstado());
        planData.setCodUsuarioConv(pCenopeProcaDecadale.getCodUsuarioConv());
        planData.setFecPlan(pCenopeProcaDecadale.getFecPlan());
        planData.setFecConvalida(pCenopeProcaDecadale.getFecConvalida());
        planData.setIdDecadale(new Long(pCenopeProcaDecadale.getIdProcaDecadale()));
        planData.setOlDecadale(new Long(pCenopeProcaDecadale.getOptimistLock()));
        
        // Primero extraemos los planes relacionados con la decadale
        strWhere = " ID_PROCA_DECADALE = " + lIdeDecadale;
        // Each relation row links one daily plan to this decadal plan; their ID_PLAN values drive
        // every later query.
        vRelaPlanDecad = CenopeProcaRelDiarioDecad.search(conn, strWhere, "");
        // With no relations the plan is returned with only its header fields and no groupings.
        if (vRelaPlanDecad != null && vRelaPlanDecad.size() > 0) {
            // Sacamos las agrupaciones de todos los planes relacionados
            strWhereAgrupacion = " ID_PLAN IN (";
            // Builds the IN list from the relation rows, for example plan ids 7 and 9 give "
            // ID_PLAN IN (7, 9)"; the loop only runs when the vector is non-empty, so the list is
            // never empty.
            for (int iRela = 0; iRela < vRelaPlanDecad.size(); iRela++) {
                pCenopeProcaRelDiarioDecad = (CenopeProcaRelDiarioDecad) vRelaPlanDecad.get(iRela);
                strWhereAgrupacion += (iRela == 0 ? "" : ", ");
                strWhereAgrupacion += pCenopeProcaRelDiarioDecad.getIdPlan();
            }
            strWhereAgrupacion += ")";
            
            // This first search loads every group set of all related plans, used here only to
            // collect the UP values.
            vAgrupaciones = CenopeProcaCjtoGrupos.search(conn, strWhereAgrupacion, "");
            vUpAfectadas = new Vector();
            // Sacamos todas las Up´s afectadas
            for (int iAgrup = 0; iAgrup < vAgrupaciones.size(); iAgrup++) {
                pCenopeProcaCjtoGrupos = (CenopeProcaCjtoGrupos) vAgrupaciones.get(iAgrup);
                // contains compares with equals, so each UP value is listed once, in the order it
                // first appears.
                if (!vUpAfectadas.contains(pCenopeProcaCjtoGrupos.getValorCaractUp())) {
                    vUpAfectadas.add(pCenopeProcaCjtoGrupos.getValorCaractUp());
                }
            }

            // One grouping is built per distinct UP. vAgrupaciones is reassigned here to the group
            // sets of that UP only.
            for (int iAgrup = 0; iAgrup < vUpAfectadas.size(); iAgrup++) {
                agrupData = new CenOpeProcaPlanAgrupData();
                // The UP value is quoted as an SQL literal, so its single quotes are doubled
                // first.
                strWhere = strWhereAgrupacion + " AND VALOR_CARACT_UP = '"
                        + escaparComillas((String) vUpAfectadas.get(iAgrup)) + "'";
                vAgrupaciones = CenopeProcaCjtoGrupos.search(conn, strWhere, "");
                // From here strWhere is the id list of this UP's group sets, for example "
                // ID_PROCA_CJTO_GRUPOS IN (12, 15)", and it is reused for modules, groups, UP
                // segments and Esim segments.
                strWhere = " ID_PROCA_CJTO_GRUPOS IN (";
                for (int i = 0; i < vAgrupaciones.size(); i++) {
                    pCenopeProcaCjtoGrupos = (CenopeProcaCjtoGrupos) vAgrupaciones.get(i);
                    strWhere += (i == 0 ? "" : ", ");
                    strWhere += pCenopeProcaCjtoGrupos.getIdProcaCjtoGrupos();
                }
                strWhere += ")";
                // Recuperamos todos los valores para rellenar la agrupación
                agrupData.setCodUp((String) vUpAfectadas.get(iAgrup));
                // Rellenamos los módulos
                vModulos = CenopeProcaModulos.search(conn, strWhere, _ID_SECUENCIAL_ELEMENTOS);
                // Only the first module row is used; when there are none the grouping has no
                // module data.
                if (vModulos.size() > 0) {
                    pCenopeProcaModulos = (CenopeProcaModulos) vModulos.get(0);
                    agrupData.setDatosModulo(rellenaDatosModulo(conn, pCenopeProcaModulos, 
                            object.getBundle()));
                }
                // Rellenamos los grupos
                vGrupos = CenopeProcaGrupos.search(conn, strWhere, _ID_SECUENCIAL_ELEMENTOS);
                // Tracks element ids already handled, so group rows sharing an
                // ID_SECUENCIAL_ELEMENTOS across several group sets produce a single group entry.
                vNodosAfectados = new Vector();
                for (int iGrupo = 0; iGrupo < vGrupos.size(); iGrupo++) {
                    pCenopeProcaGrupos = (CenopeProcaGrupos) vGrupos.get(iGrupo);
                    // Long.equals compares values, so new wrapper objects still match ids added
                    // earlier.
                    if (!vNodosAfectados.contains(new Long(pCenopeProcaGrupos.getIdSecuencialElementos()))) {
                        vNodosAfectados.add(new Long(pCenopeProcaGrupos.getIdSecuencialElementos()));
                        groupData = new CenOpeProcaPlanGroupData();
                        groupData.setDesNota(pCenopeProcaGrupos.getDesNota());
                        groupData.setDesNotaMix(pCenopeProcaGrupos.getDesNotaMixCmb());
                        groupData.setIdSecGrupo(new Long(pCenopeProcaGrupos.getIdSecuencialElementos()));
                        // Nos creamos una nueva condición para obtener todos los grupos relacionados con el ID_SECUENCIAL_ELEMENTOS
                        strWhereGrupos = strWhere + " AND ID_SECUENCIAL_ELEMENTOS = " + pCenopeProcaGrupos.getIdSecuencialElementos();
                        // Fetches every group row of this element across the UP's group sets;
                        // their segments and mixes are combined into one group entry.
                        vGruposPorNodo = CenopeProcaGrupos.search(conn, strWhereGrupos, "");
                        // Con esto ya podemos obtener todos los tramos de los grupos
                        strWhereProcaGrupos = " ID_PROCA_GRUPOS IN (";
                        // For example group ids 40 and 41 give " ID_PROCA_GRUPOS IN (40, 41)".
                        for (int iPG = 0; iPG < vGruposPorNodo.size(); iPG++) {
                            pCenopeProcaGrupos = (CenopeProcaGrupos) vGruposPorNodo.get(iPG);
                            strWhereProcaGrupos += (iPG == 0 ? "" : ", ");
                            strWhereProcaGrupos += pCenopeProcaGrupos.getIdProcaGrupos();
                        }
                        strWhereProcaGrupos += ")";

                        // Tramos de Grupos
                        vTramosGrupos = CenopeProcaTramosGrupos.search(conn, strWhereProcaGrupos, 
                                _FEC_INI_TRAMO_TS + ","
                                        + _FEC_FIN_TRAMO_TS);
                        // Reset for each element so the last pending segment of the previous
                        // element is not merged into this one.
                        pCenopeProcaTramosGruposOld = null;
                        // Run-length merge: a row equal in value to the pending one only extends
                        // its end time, and a different row flushes the pending one. For example
                        // rows 00:00-01:00 and 01:00-02:00 with equal powers and times give one
                        // segment 00:00-02:00.
                        for (int iTramoGrupo = 0; iTramoGrupo < vTramosGrupos.size(); iTramoGrupo++) {
                            pCenopeProcaTramosGrupos = (CenopeProcaTramosGrupos) vTramosGrupos.get(iTramoGrupo);
                            // Comparamos el tramo con su anterior para comprimir datos
                            if (pCenopeProcaTramosGruposOld != null) {
                                if (sonTramosGruposIguales(pCenopeProcaTramosGrupos, pCenopeProcaTramosGruposOld)) {
                                    // The pending row object from the vector is changed in memory;
                                    // its end time becomes a copy of the current row's end time.
                                    pCenopeProcaTramosGruposOld.setFecFinTramoTs(new Timestamp(pCenopeProcaTramosGrupos.getFecFinTramoTs().getTime()));
                                } else {
                                    // The pending segment is converted and stored before the
                                    // current row becomes the new pending one.
                                    groupData.addTramoGrupo(rellenaDatosTramoGrupo(pCenopeProcaTramosGruposOld));
                                    pCenopeProcaTramosGruposOld = pCenopeProcaTramosGrupos;
                                }
                            } else {
                                pCenopeProcaTramosGruposOld = pCenopeProcaTramosGrupos;
                            }
                        }
                        // Flushes the last pending segment; it is still null only when the search
                        // returned no rows.
                        if (pCenopeProcaTramosGruposOld != null) {
                            groupData.addTramoGrupo(rellenaDatosTramoGrupo(pCenopeProcaTramosGruposOld));
                        }

                        // Mix de combustibles
                        vMixCmbGrupos = CenopeProcaMixCmbGrupos.search(conn, strWhereProcaGrupos, "");
                        for (int iMixComb = 0; iMixComb < vMixCmbGrupos.size(); iMixComb++) {
                            pCenopeProcaMixCmbGrupos = (CenopeProcaMixCmbGrupos) vMixCmbGrupos.get(iMixComb);
                            // Comprimimos los datos
                            // Unlike the tramo loops, equal mix rows are only dropped. The first
                            // of the equal rows is emitted, and nothing of the later rows is
                            // carried into it.
                            if (!hayMixCombAnterior(vMixCmbGrupos, iMixComb)) {
                                groupData.addMixComb(rellenaDatosMixComb(pCenopeProcaMixCmbGrupos));
                            }
                        }
                        
                        // The group is added only after its segments and mixes are filled, once
                        // per distinct element.
                        agrupData.addGrupo(groupData);
                    }
                }

                // Tramos UP
                vTramosUp = CenopeProcaTramosUp.search(conn, strWhere, 
                        _NOM_ASETO + ","
                                + _FEC_INI_TRAMO_TS + ","
                                        + _FEC_FIN_TRAMO_TS);
                // Reset for each UP so pending state from the previous grouping cannot leak in.
                pCenopeProcaTramosUpOld = null;
                for (int iTramoUp = 0; iTramoUp < vTramosUp.size(); iTramoUp++) {
                    pCenopeProcaTramosUp = (CenopeProcaTramosUp) vTramosUp.get(iTramoUp);
                    // Hacemos la comprensión de datos
                    if (pCenopeProcaTramosUpOld != null) {
                        // Same merge rule as for group segments, with equality decided by
                        // sonTramosUpIguales.
                        if (sonTramosUpIguales(pCenopeProcaTramosUp, pCenopeProcaTramosUpOld)) {
                            pCenopeProcaTramosUpOld.setFecFinTramoTs(new Timestamp(pCenopeProcaTramosUp.getFecFinTramoTs().getTime()));
                        } else {
                            // Each emitted UP segment triggers one extra database read inside
                            // rellenaDatosAssetoUp.
                            agrupData.addAssetoUp(rellenaDatosAssetoUp(conn, pCenopeProcaTramosUpOld));
                            pCenopeProcaTramosUpOld = pCenopeProcaTramosUp;
                        }
                    } else {
                        pCenopeProcaTramosUpOld = pCenopeProcaTramosUp;
                    }
                }
                // Flushes the final pending UP segment when at least one row exists.
                if (pCenopeProcaTramosUpOld != null) {
                    agrupData.addAssetoUp(rellenaDatosAssetoUp(conn, pCenopeProcaTramosUpOld));
                }

                // Tramos Esim
                vTramosEsim = CenopeProcaTramosEsim.search(conn, strWhere, _FEC_INI_TRAMO_TS + ","
                        + _FEC_FIN_TRAMO_TS);
                // Reset for each UP, as with the other segment loops.
                pCenopeProcaTramosEsimOld = null;
                for (int iTramoEsim = 0; iTramoEsim < vTramosEsim.size(); iTramoEsim++) {
                    pCenopeProcaTramosEsim = (CenopeProcaTramosEsim) vTramosEsim.get(iTramoEsim);
                    // Realizamos la comprimisión de datos
                    if (pCenopeProcaTramosEsimOld != null) {
                        // Esim rows merge when their notes and disposition ids match; see
                        // sonTramosEsimIguales.
                        if (sonTramosEsimIguales(pCenopeProcaTramosEsim, pCenopeProcaTramosEsimOld)) {
                            pCenopeProcaTramosEsimOld.setFecFinTramoTs(new Timestamp(pCenopeProcaTramosEsim.getFecFinTramoTs().getTime()));
                        } else {
                            // Each emitted Esim segment triggers one disposition read inside
                            // rellenaDatosAssetoEsim.
                            agrupData.addAssetoEsim(rellenaDatosAssetoEsim(conn, pCenopeProcaTramosEsimOld));
                            pCenopeProcaTramosEsimOld = pCenopeProcaTramosEsim;
                        }
                    } else {
                        pCenopeProcaTramosEsimOld = pCenopeProcaTramosEsim;
                    }
                }
                // Flushes the final pending Esim segment.
                if (pCenopeProcaTramosEsimOld != null) {
                    agrupData.addAssetoEsim(rellenaDatosAssetoEsim(conn, pCenopeProcaTramosEsimOld));
                }
                
                // Groupings are added in the first-seen order of their UP values.
                planData.addAgrupacion(agrupData);
            }
        }
        
        // Header values are always set; the groupings may be empty.
        return planData;
    }

    // Duplica las comillas simples para poder usar el valor dentro de un literal SQL
    private static String escaparComillas (String valor) {
        // A null value is returned as null; for example D'A becomes D''A.
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Start and end times are not compared, so merging depends only on these values. Motivation
     * code and group set id are also not compared, so a merged segment keeps those of its first
     * row. Names are compared with equals and the other fields with ==.
     */
    private boolean sonTramosUpIguales (CenopeProcaTramosUp origen, CenopeProcaTramosUp destino) {
        return  origen.getNomAseto().equals(destino.getNomAseto())
                && origen.getDisponibilidad() == destino.getDisponibilidad() 
                && origen.getPotMax() == destino.getPotMax() 
                && origen.getPotMin() == destino.getPotMin()
                && origen.getPotImp() == destino.getPotImp()
                && origen.getSemibanda() == destino.getSemibanda()
                && origen.getGradDis() == destino.getGradDis()
                && origen.getGradSal() == destino.getGradSal() 
                && origen.getTiempoAvv() == destino.getTiempoAvv() 
                && origen.getTiempoArr() == destino.getTiempoArr()
                && origen.getTiempoAvUp() == destino.getTiempoAvUp() 
                && origen.getTiempoAvDw() == destino.getTiempoAvDw();
    }
    
    /**
     * Two null notes count as equal, and otherwise the notes are compared with equals. The GVR
     * values are not compared, so a merged segment keeps those of its first row.
     */
    private boolean sonTramosEsimIguales (CenopeProcaTramosEsim origen, CenopeProcaTramosEsim destino) {
        return  ((origen.isNullNota() && destino.isNullNota()) || origen.getNota().equals(destino.getNota()))
                && origen.getIdSecDisposition() == destino.getIdSecDisposition();
    }

    /**
     * Compares nine power, gradient and time fields with ==; a merged segment keeps every other
     * field of its first row.
     */
    private boolean sonTramosGruposIguales (CenopeProcaTramosGrupos origen, CenopeProcaTramosGrupos destino) {
        return origen.getPotMax() == destino.getPotMax()
                && origen.getPotMin() == destino.getPotMin() 
                && origen.getPotImp() == destino.getPotImp()
                && origen.getPotDisp() == destino.getPotDisp()
                && origen.getSemibanda() == destino.getSemibanda()
                && origen.getGradDis() == destino.getGradDis()
                && origen.getGradSal() == destino.getGradSal()
                && origen.getTiempoArr() == destino.getTiempoArr()
                && origen.getTiempoAvv() == destino.getTiempoAvv();
    }

    /**
     * Compares every copied field of a mix row, numbers with == and descriptions with equals; it
     * is only called through hayMixCombAnterior.
     */
    private boolean sonMixCombIguales (CenopeProcaMixCmbGrupos origen, CenopeProcaMixCmbGrupos destino) {
        return origen.getNCombustible() == destino.getNCombustible()
                && origen.getNSubtipoCombustible() == destino.getNSubtipoCombustible()
                && origen.getDesSubtipoCombustible().equals(destino.getDesSubtipoCombustible())
                && origen.getDesCortSubtipo().equals(destino.getDesCortSubtipo())
                && origen.getDesCombustible().equals(destino.getDesCombustible())
                && origen.getPorcLimEmision() == destino.getPorcLimEmision()
                && origen.getPorcUtilizOpr() == destino.getPorcUtilizOpr()
                && origen.getPorcDispCentral() == destino.getPorcDispCentral()
                && origen.getPorcPlan() == destino.getPorcPlan();
    }

    // Indica si alguna fila anterior del vector tiene el mismo mix que la fila indicada
    private boolean hayMixCombAnterior (Vector vMix, int hasta) {
        // Scans every earlier row, so the whole filtering pass is quadratic in the number of mix
        // rows. For example, in rows A, B, A2 where A2 equals A, the row A2 is dropped and B is
        // kept.
        CenopeProcaMixCmbGrupos actual = (CenopeProcaMixCmbGrupos) vMix.get(hasta);
        for (int i = 0; i < hasta; i++) {
            if (sonMixCombIguales(actual, (CenopeProcaMixCmbGrupos) vMix.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean sonModulosIguales (CenopeProcaModulos origen, CenopeProcaModulos destino) {
        return origen.getCodTipoModulo() == destino.getCodTipoModulo()
                && origen.getNumGvr1() == destino.getNumGvr1()
                && origen.getNumGvr2() == destino.getNumGvr2()
                && origen.getIdSecDispositionDef() == destino.getIdSecDispositionDef();
    }
    
    /**
     * Copies the module values and adds two descriptions read from the database. A failure in
     * either lookup does not stop the module from being returned.
     */
    private CenOpeProcaData.Modulo rellenaDatosModulo (Connection conn, CenopeProcaModulos modulo, ResourceBundle bundle) {
        // Modulo is an inner class, so a new CenOpeProcaData instance is created only to enclose
        // it.
        CenOpeProcaData.Modulo result = (new CenOpeProcaData()).new Modulo();
        CenopeDisposition pCenopeDisposition = null;
        CenbdtTabla pCenbdtTabla = null;
        Vector vTabla = new Vector();
        result.setIdSecModulo(new Long(modulo.getIdSecuencialElementos()));
        result.setCodTipoModulo(modulo.getCodTipoModulo());
        // Obtenemos la descripcion del código del tipo de módulo
        String strWhere = "COD = '" + modulo.getCodTipoModulo() + "' AND "
                + "IDTAB = 'O52' AND (UPPER(COD_IDIOMA)='" + bundle.getLocale().getLanguage().toUpperCase() + "'"
                + " OR COD_IDIOMA IS NULL)";
        try {
            vTabla = CenbdtTabla.search(conn, strWhere, null);
            if (vTabla.size() > 0) {
                pCenbdtTabla = (CenbdtTabla) vTabla.get(0);
                result.setDesTipoModulo(pCenbdtTabla.getDes());
            } else {
                result.setDesTipoModulo("");
            }
        } catch (Exception e) {
            result.setDesTipoModulo("");
        }
        result.setGVR1(new Double(modulo.getNumGvr1()));
        result.setGVR2(new Double(modulo.getNumGvr2()));
        result.setIdSecDispositionDef(new Long(modulo.getIdSecDispositionDef()));
        // Obtenemos el nombre de la disposicion por defecto
        try {
            // If the default disposition cannot be read, its name is left unset and only a stack
            // trace is printed.
            pCenopeDisposition = CenopeDisposition.read(conn, modulo.getIdSecDispositionDef());
            result.setDesSecDispositionDef(pCenopeDisposition.getDispName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The times are passed through as the same Timestamp objects, so a merged segment shows the
     * end time that the merge loop set.
     */
    private CenOpeProcaPlanTramoGrupoData rellenaDatosTramoGrupo (CenopeProcaTramosGrupos tramoGrupo) {
        CenOpeProcaPlanTramoGrupoData result = new CenOpeProcaPlanTramoGrupoData();
        result.setFecIniTramo(tramoGrupo.getFecIniTramoTs());
        result.setFecFinTramo(tramoGrupo.getFecFinTramoTs());
        result.setPotMaxima(new Double(tramoGrupo.getPotMax()));
        result.setPotMinima(new Double(tramoGrupo.getPotMin()));
        result.setPotImpuesta(new Double(tramoGrupo.getPotImp()));
        result.setPotDisponible(new Double(tramoGrupo.getPotDisp()));
        result.setSemiBanda(new Double(tramoGrupo.getSemibanda()));
        result.setGradSal(new Double(tramoGrupo.getGradSal()));
        result.setGradDis(new Double(tramoGrupo.getGradDis()));
        result.setTiempoArr(new Long(tramoGrupo.getTiempoArr()));
        result.setTiempoAvv(new Long(tramoGrupo.getTiempoAvv()));
        return result;
    }

    /**
     * Converts one merged UP segment. Numeric fields are wrapped as Double or Long, and both
     * timing values are stored as Double.
     */
    private CenOpeProcaPlanAssetoUpData rellenaDatosAssetoUp (Connection conn, CenopeProcaTramosUp tramoUp) {
        CenopeProcaCjtoGrupos pCenopeProcaCjtoGrupos = null;
        CenOpeProcaPlanAssetoUpData result = new CenOpeProcaPlanAssetoUpData();
        result.setFecIniTramo(tramoUp.getFecIniTramoTs());
        result.setFecFinTramo(tramoUp.getFecFinTramoTs());
        result.setNomAssetto(tramoUp.getNomAseto());
        // The boolean flag becomes the text code "1" or "0".
        result.setDisponibilidad(tramoUp.getDisponibilidad() ? _DIS_TRUE : _DIS_FALSE);
        result.setPotMaxima(new Double(tramoUp.getPotMax()));
        result.setPotMinima(new Double(tramoUp.getPotMin()));
        result.setPotImpuesta(new Double(tramoUp.getPotImp()));
        result.setSemiBanda(new Double(tramoUp.getSemibanda()));
        result.setGradSal(new Double(tramoUp.getGradSal()));
        result.setGradDis(new Double(tramoUp.getGradDis()));
        result.setTiempoAvv(new Long(tramoUp.getTiempoAvv()));
        result.setTiempoArr(new Long(tramoUp.getTiempoArr()));
        result.setTcaUp(new Double(tramoUp.getTiempoAvUp()));
        result.setTcaDw(new Double(tramoUp.getTiempoAvDw()));
        result.setCodMotivacion(tramoUp.getCodMotivacion());
        // Obtenemos el valor característico de la UP
        try {
            // The UP value is read from the segment's own group set; if the read fails it stays
            // unset and the segment is still returned.
            pCenopeProcaCjtoGrupos = CenopeProcaCjtoGrupos.read(conn, tramoUp.getIdProcaCjtoGrupos());
            result.setValorCaractUp(pCenopeProcaCjtoGrupos.getValorCaractUp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts one merged Esim segment. Its single disposition becomes the one possible asset
     * entry.
     */
    private CenOpeProcaPlanAssetoEsimData rellenaDatosAssetoEsim (Connection conn, CenopeProcaTramosEsim tramoEsim) {
        CenopeDisposition pCenopeDisposition = null;
        CenOpeProcaPlanAssetoEsimData result = new CenOpeProcaPlanAssetoEsimData();
        CenOpeProcaPlanAssetoPosibleData posible = new CenOpeProcaPlanAssetoPosibleData();
        
        result.setFecIniTramo(tramoEsim.getFecIniTramoTs());
        result.setFecFinTramo(tramoEsim.getFecFinTramoTs());
        result.setNota(tramoEsim.getNota());
        result.setGVR1(new Double(tramoEsim.getNumGvr1()));
        result.setGVR2(new Double(tramoEsim.getNumGvr2()));
        // Obtenemos el nombre de la disposición
        try {
            // The possible entry is added only when the disposition read succeeds; otherwise the
            // segment has no possible entries.
            pCenopeDisposition = CenopeDisposition.read(conn, tramoEsim.getIdSecDisposition());
            posible.setIdSecDisposition(new Long(pCenopeDisposition.getIdSecDisposition()));
            posible.setDispName(pCenopeDisposition.getDispName());
            // The single possible entry is marked with the value 1.
            posible.setAssetoPrevisto(new Long(1));
            result.addAssetoPosible(posible);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies one mix row field by field, wrapping numbers as Long or Double; the plan percentage
     * is stored through setPorcPiano.
     */
    private CenOpeProcaPlanMixCombData rellenaDatosMixComb (CenopeProcaMixCmbGrupos mixCmbGrupos) {
        CenOpeProcaPlanMixCombData result = new CenOpeProcaPlanMixCombData();
        result.setCodSubtipoComb(new Long(mixCmbGrupos.getNSubtipoCombustible()));
        result.setDesSubTipoComb(mixCmbGrupos.getDesSubtipoCombustible());
        result.setDesCortSubTipo(mixCmbGrupos.getDesCortSubtipo());
        result.setCodCombustible(new Long(mixCmbGrupos.getNCombustible()));
        result.setDescCombustible(mixCmbGrupos.getDesCombustible());
        result.setPorcLimEmision(new Double(mixCmbGrupos.getPorcLimEmision()));
        result.setPorcUtilizOpr(new Double(mixCmbGrupos.getPorcUtilizOpr()));
        result.setPorcDispCentral(new Double(mixCmbGrupos.getPorcDispCentral()));
        result.setPorcPiano(new Double(mixCmbGrupos.getPorcPlan()));
        return result;
    }
    
}
