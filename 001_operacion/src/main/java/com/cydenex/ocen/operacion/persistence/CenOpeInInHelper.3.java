package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Persistence helpers for editing incidences inside a caller-managed transaction.
 */
public class CenOpeInInHelper {
    private static Log logInstance = Log.getInstance();

    /**
     * Applies the editable general fields of an open incidence to its stored record and
     * invalidates the reports tied to each changed column. It then writes the record and, for
     * integrated incidences, removes concept values dated outside the incidence's days.
     */
    public static void modifyIncidenciaInfoGeneral(CenOpeRqHeaderData request, CenOpeInInIncidenciaData incidenciaData, Connection conn, ResourceBundle errorMessages) throws BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, InvalidResult {
        CenopeIninIncidencias incidenciaRecord = null;
        try {
            java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(request);
            // Auto-commit is turned off and this method neither commits nor rolls back, so the
            // caller must end the transaction. That includes the record update and the deletions
            // below.
            conn.setAutoCommit(false);
            incidenciaRecord = CenopeIninIncidencias.read(conn, incidenciaData.getId());
            if (incidenciaRecord == null) {
                Object[] errores = {""};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorMessages).getString("IncedenceNotFound", errores), -100L);
            }
            // Only incidences in state id 1 can be edited; any other state is rejected as closed
            // before any field is touched.
            if (incidenciaRecord.getIdIninEstado() != 1) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorMessages).getString("IncidenceIsClosed"), -100L);
            }
            String elemento = incidenciaData.getCodigoElemento();
            // Every field below follows the same rule. A null request value clears the column only
            // if it is set. A differing value overwrites it. Each actual change invalidates the
            // reports that depend on that column. Unchanged fields trigger nothing.
            if (elemento == null) {
                if (!incidenciaRecord.isNullCodActFisico()) {
                    incidenciaRecord.setNullCodActFisico();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_ACT_FISICO",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!elemento.equals(incidenciaRecord.getCodActFisico())) {
                incidenciaRecord.setCodActFisico(elemento);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_ACT_FISICO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Timestamp startDate = incidenciaData.getFechaInicioTs();
            if (startDate == null) {
                if (!incidenciaRecord.isNullFecHorIniTs()) {
                    incidenciaRecord.setNullFecHorIniTs();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_INI",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullFecHorIniTs()) {
                // compareTo is reached only when the stored value is not null, since
                // Timestamp.compareTo throws on a null argument.
                if (startDate.compareTo(incidenciaRecord.getFecHorIniTs()) != 0) {
                    incidenciaRecord.setFecHorIniTs(startDate);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_INI",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setFecHorIniTs(startDate);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_INI",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Timestamp stopDate = incidenciaData.getFechaFinTs();
            if (stopDate == null) {
                if (!incidenciaRecord.isNullFecHorFinTs()) {
                    incidenciaRecord.setNullFecHorFinTs();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_FIN",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullFecHorFinTs()) {
                if (stopDate.compareTo(incidenciaRecord.getFecHorFinTs()) != 0) {
                    incidenciaRecord.setFecHorFinTs(stopDate);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_FIN",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setFecHorFinTs(stopDate);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "FEC_HOR_FIN",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Long indTime = incidenciaData.getTiempoIndisponibilidad();
            if (indTime == null) {
                if (!incidenciaRecord.isNullNumMinIndisponibilidad()) {
                    incidenciaRecord.setNullNumMinIndisponibilidad();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_INDISPONIBILIDAD",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullNumMinIndisponibilidad()) {
                // The stored number is read only after the null check, so the primitive comparison
                // never meets a missing value.
                if (indTime.longValue() != incidenciaRecord.getNumMinIndisponibilidad()) {
                    incidenciaRecord.setNumMinIndisponibilidad(indTime);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_INDISPONIBILIDAD",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setNumMinIndisponibilidad(indTime);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_INDISPONIBILIDAD",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Long noIndTime = incidenciaData.getTiempoNoIndisponibilidad();
            if (noIndTime == null) {
                if (!incidenciaRecord.isNullNumMinNoIndisponibilidad()) {
                    incidenciaRecord.setNullNumMinNoIndisponibilidad();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(),
                            "NUM_MIN_NO_INDISPONIBILIDAD", "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullNumMinNoIndisponibilidad()) {
                if (noIndTime.longValue() != incidenciaRecord.getNumMinNoIndisponibilidad()) {
                    incidenciaRecord.setNumMinNoIndisponibilidad(noIndTime);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(),
                            "NUM_MIN_NO_INDISPONIBILIDAD", "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setNumMinNoIndisponibilidad(noIndTime);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "NUM_MIN_NO_INDISPONIBILIDAD",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String tipo = incidenciaData.getCodigoTipo();
            if (tipo == null) {
                if (!incidenciaRecord.isNullCodTipo()) {
                    incidenciaRecord.setNullCodTipo();
                    desactualizaInformes(
                            getInforme2Update(request, incidenciaData.getId(), "COD_TIPO", "CENOPE_ININ_INCIDENCIAS"),
                            conn, request);
                }
            } else if (!tipo.equals(incidenciaRecord.getCodTipo())) {
                incidenciaRecord.setCodTipo(tipo);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_TIPO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String fallo = incidenciaData.getCodigoFallo();
            if (fallo == null) {
                if (!incidenciaRecord.isNullCodFallo()) {
                    incidenciaRecord.setNullCodFallo();
                    desactualizaInformes(
                            getInforme2Update(request, incidenciaData.getId(), "COD_FALLO", "CENOPE_ININ_INCIDENCIAS"),
                            conn, request);
                }
            } else if (!fallo.equals(incidenciaRecord.getCodFallo())) {
                incidenciaRecord.setCodFallo(fallo);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_FALLO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String origen = incidenciaData.getCodigoOrigen();
            if (origen == null) {
                if (!incidenciaRecord.isNullCodOrigen()) {
                    incidenciaRecord.setNullCodOrigen();
                    desactualizaInformes(
                            getInforme2Update(request, incidenciaData.getId(), "COD_ORIGEN", "CENOPE_ININ_INCIDENCIAS"),
                            conn, request);
                }
            } else if (!origen.equals(incidenciaRecord.getCodOrigen())) {
                incidenciaRecord.setCodOrigen(origen);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_ORIGEN",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String usuario = incidenciaData.getCodigoUsuarioResponsable();
            if (usuario == null) {
                if (!incidenciaRecord.isNullCodUsuarioRespon()) {
                    incidenciaRecord.setNullCodUsuarioRespon();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_USUARIO_RESPON",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!usuario.equals(incidenciaRecord.getCodUsuarioRespon())) {
                incidenciaRecord.setCodUsuarioRespon(usuario);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_USUARIO_RESPON",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Double potAfectada = incidenciaData.getPotAfectada();
            if (potAfectada == null) {
                if (!incidenciaRecord.isNullPotAfectada()) {
                    incidenciaRecord.setNullPotAfectada();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "POT_AFECTADA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullPotAfectada()) {
                // This is an exact double comparison: any difference, however small, counts as a
                // change.
                if (potAfectada.doubleValue() != incidenciaRecord.getPotAfectada()) {
                    incidenciaRecord.setPotAfectada(potAfectada);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "POT_AFECTADA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setPotAfectada(potAfectada);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "POT_AFECTADA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codModFunc = incidenciaData.getCodigoModoFuncionam();
            // "-1" is treated as "no selection" and clears the column the same way a null does.
            if (codModFunc != null && codModFunc.compareTo("-1") == 0) {
                codModFunc = null;
            }
            if (codModFunc == null) {
                if (!incidenciaRecord.isNullCodModoFuncionam()) {
                    incidenciaRecord.setNullCodModoFuncionam();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_MODO_FUNCIONAM",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!incidenciaRecord.isNullCodModoFuncionam()) {
                if (codModFunc.compareTo(incidenciaRecord.getCodModoFuncionam()) != 0) {
                    incidenciaRecord.setCodModoFuncionam(codModFunc);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_MODO_FUNCIONAM",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                incidenciaRecord.setCodModoFuncionam(codModFunc);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_MODO_FUNCIONAM",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codPrioridad = incidenciaData.getCodigoPrioridad();
            if (codPrioridad == null) {
                if (!incidenciaRecord.isNullCodPrioridad()) {
                    incidenciaRecord.setNullCodPrioridad();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_PRIORIDAD",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codPrioridad.equals(incidenciaRecord.getCodPrioridad())) {
                incidenciaRecord.setCodPrioridad(codPrioridad);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COD_PRIORIDAD",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            Long indPtr = incidenciaData.getIndPtr();
            Long longIndPtr = new Long(0);
            boolean boIndPtr = false;
            if (indPtr == null) {
                if (!incidenciaRecord.isNullIndPtr()) {
                    incidenciaRecord.setNullIndPtr();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                // Any positive value counts as true; zero and negatives count as false. intValue
                // keeps only the low 32 bits, so a request value of 4294967296 becomes 0 and is
                // read as false.
                if (indPtr.intValue() > 0) {
                    boIndPtr = true;
                }
                if (!incidenciaRecord.isNullIndPtr()) {
                    if (incidenciaRecord.getIndPtr() == true) {
                        longIndPtr = new Long(1);
                    }
                    // The stored flag is mapped to 1 or 0 before comparing with the raw request
                    // value. A request value of 2 against a stored true gives 2 != 1, so the
                    // record is written again and the reports are invalidated even though the flag
                    // stays true.
                    if (indPtr.longValue() != longIndPtr.longValue()) {
                        incidenciaRecord.setIndPtr(boIndPtr);
                        desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                                "CENOPE_ININ_INCIDENCIAS"), conn, request);
                    }
                } else {
                    incidenciaRecord.setIndPtr(boIndPtr);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            }
            boolean booModifyNew = false;
            String strCodIndPtr = incidenciaData.getIndCodPtr();
            // A code is kept only when it is non-empty and the flag is true. In that case it is
            // written and the reports invalidated on every call, even when the code is unchanged.
            if (strCodIndPtr != null && !strCodIndPtr.equals("") && boIndPtr) {
                incidenciaRecord.setIndPtrCodigoUsu(strCodIndPtr);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_CODIGO_USU",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            } else {
                if (!incidenciaRecord.isNullIndPtrCodigoUsu()) {
                    incidenciaRecord.setNullIndPtrCodigoUsu();
                }
                // Because && binds tighter than ||, this reads as "code is null, or code is empty
                // and the flag is set". A null code therefore calls loadDataPtr even when the flag
                // is false, while an empty code with the flag false only clears the stored code.
                if (strCodIndPtr == null || strCodIndPtr.equals("") && boIndPtr) {
                    loadDataPtr(request, incidenciaRecord, incidenciaData, errorMessages);
                    booModifyNew = true;
                }
                // This branch invalidates the IND_PTR_CODIGO_USU reports on every call, whether or
                // not anything was cleared or loaded.
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_CODIGO_USU",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // When loadDataPtr has filled in the PTR data, the request's PTR date is ignored so it
            // cannot overwrite that data.
            if (!booModifyNew) {
                String strDateIndPtr = incidenciaData.getIndDatePtr();
                // The date is cleared when it is missing or the flag is false. Otherwise it is
                // written and the reports invalidated on every call, changed or not.
                if (strDateIndPtr == null || !boIndPtr) {
                    if (!incidenciaRecord.isNullIndPtrDate()) {
                        incidenciaRecord.setNullIndPtrDate();
                        desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_DATE",
                                "CENOPE_ININ_INCIDENCIAS"), conn, request);
                    }
                } else {
                    incidenciaRecord.setIndPtrDate(strDateIndPtr);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR_DATE",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            }
            Long giustFallim = incidenciaData.getGiustFallimento();
            Long longGiustFallim = new Long(0);
            boolean booGiustFallim = false;
            if (giustFallim == null) {
                if (!incidenciaRecord.isNullGiustFallimento()) {
                    incidenciaRecord.setNullGiustFallimento();
                    // Report invalidation for this field is keyed to the IND_PTR column, not to a
                    // column of its own.
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else {
                // Same mapping as IND_PTR: a positive value means true, and the stored boolean is
                // compared as 1 or 0.
                if (giustFallim.intValue() > 0) {
                    booGiustFallim = true;
                }
                if (!incidenciaRecord.isNullGiustFallimento()) {
                    if (incidenciaRecord.getGiustFallimento() == true) {
                        longGiustFallim = new Long(1);
                    }
                    if (giustFallim.longValue() != longGiustFallim.longValue()) {
                        incidenciaRecord.setGiustFallimento(booGiustFallim);
                        desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                                "CENOPE_ININ_INCIDENCIAS"), conn, request);
                    }
                } else {
                    incidenciaRecord.setGiustFallimento(booGiustFallim);
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "IND_PTR",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            }
            if (incidenciaData.getGiustFallimento() != null && incidenciaData.getGiustFallimento() > 0) {
                booGiustFallim = true;
            }
            String codCFEstado = incidenciaData.getCodFundEstado();
            if (codCFEstado == null) {
                if (!incidenciaRecord.isNullEstado()) {
                    incidenciaRecord.setNullEstado();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "ESTADO",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFEstado.equals(incidenciaRecord.getEstado())) {
                incidenciaRecord.setEstado(codCFEstado);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "ESTADO",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFProvoca = incidenciaData.getCodFundProvoca();
            if (codCFProvoca == null) {
                if (!incidenciaRecord.isNullProvoca()) {
                    incidenciaRecord.setNullProvoca();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "PROVOCA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFProvoca.equals(incidenciaRecord.getProvoca())) {
                incidenciaRecord.setProvoca(codCFProvoca);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "PROVOCA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFSistema = incidenciaData.getCodFundSistema();
            if (codCFSistema == null) {
                if (!incidenciaRecord.isNullSistema()) {
                    incidenciaRecord.setNullSistema();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SISTEMA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFSistema.equals(incidenciaRecord.getSistema())) {
                incidenciaRecord.setSistema(codCFSistema);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SISTEMA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFSubSistema = incidenciaData.getCodFundSubsistema();
            if (codCFSubSistema == null) {
                if (!incidenciaRecord.isNullSubsistema()) {
                    incidenciaRecord.setNullSubsistema();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SUBSISTEMA",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFSubSistema.equals(incidenciaRecord.getSubsistema())) {
                incidenciaRecord.setSubsistema(codCFSubSistema);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "SUBSISTEMA",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            String codCFComunicante = incidenciaData.getCodFundComunicante();
            if (codCFComunicante == null) {
                if (!incidenciaRecord.isNullComunicante()) {
                    incidenciaRecord.setNullComunicante();
                    desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COMUNICANTE",
                            "CENOPE_ININ_INCIDENCIAS"), conn, request);
                }
            } else if (!codCFComunicante.equals(incidenciaRecord.getComunicante())) {
                incidenciaRecord.setComunicante(codCFComunicante);
                desactualizaInformes(getInforme2Update(request, incidenciaData.getId(), "COMUNICANTE",
                        "CENOPE_ININ_INCIDENCIAS"), conn, request);
            }
            // updateSitGroups receives incidenciaData, so the stored creation timestamp is copied
            // onto it first.
            incidenciaData.setFecHorAltaTs(incidenciaRecord.getFecHorAltaTs());
            updateSitGroups(request, incidenciaData);
            // The SAP code is derived only when both the cause and the system codes are present
            // and non-empty. Otherwise the stored SAP code is left as it is.
            if (incidenciaData.getCodFundProvoca() != null && !incidenciaData.getCodFundProvoca().equals("")
                    && incidenciaData.getCodFundSistema() != null && !incidenciaData.getCodFundSistema().equals("")) {
                // The lookup takes the upper-cased request language and the request's own
                // connection, not the transactional one passed in.
                CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", incidenciaData.getCodFundProvoca(),
                        request.getLanguage().getLanguageCode().toUpperCase(), request.getConn());
                incidenciaRecord.setCodigoSap(pCenbdtTabla.getCodAlter());
                // An external-environment system combined with a trip or stop cause overrides the
                // code taken from the lookup.
                if (incidenciaData.getCodFundSistema().equalsIgnoreCase(CenOpeShared.getOpeIninSistemaAmbExterno())
                        && (incidenciaData.getCodFundProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaDisparo())
                        || incidenciaData.getCodFundProvoca()
                        .equalsIgnoreCase(CenOpeShared.getOpeIninProvocaParada()))) {
                    incidenciaRecord.setCodigoSap(CenOpeShared.getOpeIninCodigoSapDE());
                }
            }
            // The lock value sent by the client is set on the record before update, not the one
            // just read.
            incidenciaRecord.setOptimistLock(incidenciaData.getOptimistLock());
            // The current user id is stored as its decimal string.
            incidenciaRecord.setCodUsuarioAct(new Long(incidenciaData.getCodigoUsuarioActual()).toString());
            // This uses the system date captured at the start, so every write in this call carries
            // the same timestamp.
            incidenciaRecord.setFecHorActExtended(fecHorActual);
            incidenciaRecord.update(conn);
            if (incidenciaRecord.getInte()) {
                // Remove integration values dated outside the incidence's start/end days
                Vector vAux = null;
                Calendar cIni = Calendar.getInstance();
                Calendar cFin = Calendar.getInstance();
                // Both stored timestamps must be set at this point, because Calendar.setTime
                // throws on null.
                cIni.setTime(incidenciaRecord.getFecHorIniTs());
                cFin.setTime(incidenciaRecord.getFecHorFinTs());
                // The range is by calendar day in the JVM's default time zone, and the time of day
                // is dropped. Calendar.MONTH is zero-based, hence the +1; March gives 2 and is
                // written as 3. Month and day are not zero-padded. BETWEEN is inclusive, so values
                // dated on the start or end day are kept.
                String sWhere = "ID_ININ_INCIDENCIA = " + incidenciaRecord.getIdIncidencia() +
                        " AND FECHA NOT BETWEEN TO_DATE('" + cIni.get(Calendar.YEAR) + "-" +
                        (cIni.get(Calendar.MONTH) + 1) + "-" +
                        cIni.get(Calendar.DAY_OF_MONTH) + "','YYYY-MM-DD') AND TO_DATE('" + cFin.get(Calendar.YEAR) + "-" + (cFin.get(Calendar.MONTH) + 1) + "-" +
                        cFin.get(Calendar.DAY_OF_MONTH) + "','YYYY-MM-DD') ";

                // Matching rows are deleted one by one on the same connection, inside the
                // uncommitted transaction.
                vAux = CenopeInteConceptosValores.search(conn, sWhere, "");
                for (int i = 0; i < vAux.size(); i++) {
                    ((CenopeInteConceptosValores) vAux.get(i)).delete(conn);
                }
            }
        } catch (BusinessRuleException e) {
            // Only business-rule errors are logged here before being rethrown; SQL and other
            // checked exceptions propagate unlogged.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            throw e;
        }
    }

}
