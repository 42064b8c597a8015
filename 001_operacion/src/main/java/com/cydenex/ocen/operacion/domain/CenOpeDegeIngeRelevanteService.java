/*
 * Sets or clears the "relevante" flag on a list of INGE incidences and DEGE descargos within one
 * transaction, and for each changed record appends a new history snapshot copied from its latest
 * one. executeBusiness hands off to executeBusinessImpl, which walks the request's incidencias in
 * order and branches on the type code. A DEGE also pushes its flag down to every INGE linked
 * through its first detail row, with history for each of them. Each item adds its id and
 * optimistic lock to the result, which is stored on the ExecuteObject for getResult; errors become
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeIngeRel;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramosCambios;
import com.cydenex.ocen.operacion.persistence.CenopeIngeCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeIngeCambiosInc;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIngeRelevanteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIngeRelevanteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeRelevanteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Indica si una lista de INGE, DEGE ó de ambos es relevante para la función de
 * apoyo ó no, actualizando el indicador correspondiente en
 * CENOPE_DEGE_DESCARGOS/CENOPE_INGE_INCIDENCIAS.
 * 
 */
public class CenOpeDegeIngeRelevanteService extends CenOpeStandardService {
    
    /**
     * Type codes compared with each item's getIndTipo(); an item matching neither code writes
     * nothing to the database but still adds an entry to the result.
     */
    private final static String _TYPE_INGE = "I";
    private final static String _TYPE_DEGE = "D";
    
    /**
     * Se resume los atributos del objeto en un string.
     * 
     * @return String que muestra el contenido del objeto.
     */
    @Override
    public String toString(){
        // Builds the text by reflection over the object's fields; the two flags are passed through
        // unchanged to ObjectAnalyzer.
        return ObjectAnalyzer.toString(this, false, true);
    }

    @Override
    protected void executeBusiness(ExecuteObject object)
            throws CenBusinessRuleException {
        // Only delegates; the implementation owns the whole transaction, including commit and
        // rollback.
        executeBusinessImpl(object);
    }

    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        
        // The cast requires the request to be this DOM implementation; a ClassCastException is not
        // among the caught types, but the finally block still rolls back.
        CenOpeDegeIngeRelevanteRequestDOMImpl rq =
            (CenOpeDegeIngeRelevanteRequestDOMImpl) object.getRequest();
        ICenOpeDegeIngeRelevanteResult result = null;
        ICenOpeDegeIngeRelevanteResult.Incidencia rsIncidencia = null; 
        String strTipo = null;
        long lIdIncidencia = 0L;
        long lNumDet = 0L;
        // Shared across loop iterations and set only inside the INGE and DEGE branches, so it
        // holds the lock of the last record updated directly from the request.
        long lOptimistLock = 0L;
        CenopeDegeDescargos pDege = null;
        CenopeIngeIncidencias pInge = null;
        Date dFechaActual = null;
        CenopeDegeIngeRel degeIngeRel = null;
        
        try{
            /* Paso 1 - Inicialización de los datos */
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
            // Built before validation so the result object exists even though it is only published
            // after the loop completes.
            result = new CenOpeDegeIngeRelevanteResultDOMImpl();
            // Checked before any database write; a MissingMandatoryFieldException thrown here is
            // reported under the InvalidXMLFormat key.
            rq.validateMandatoryFields();
            /* Recuperamos la fecha del sistema */
            dFechaActual = CenOpeComunHelper.getSystemDate(header);
            /* Paso 2: modificación del indicador de 'RELEVANTE' de la lista de INGE o 
             *         DEGE;
             *         modificación del indicador de 'HISTÓRICO INCIDENCIAS DE LA  'RELEVANTE'; 
             *         Ambos procesos se llevará a cabo en el repositorio de las tablas */
            for(int i = 0; i < rq.getIncidenciaCount(); i++){
                // Each item is processed in request order, and all items share one connection and
                // one transaction.
                strTipo = rq.getIncidencia(i).getIndTipo();
                lIdIncidencia = rq.getIncidencia(i).getIdDegeInge();
                boolean boRelevante;  
                // Only the exact value 1 means relevant; 0, 2 or any other number clears the flag.
                if(rq.getIncidencia(i).getRelevante() == 1L){
                    boRelevante = true;
                }else{
                    boRelevante = false;
                }
                rsIncidencia = new ICenOpeDegeIngeRelevanteResult.Incidencia();
                if(strTipo.equals(_TYPE_INGE)){
                    // Selects links whose INGE detail belongs to this incidence; for incidence 42
                    // it matches links to any CENOPE_INGE_DETALLE row with ID_INGE_INCIDENCIA =
                    // 42.
                    String strWhere = 
                            "ID_INGE_DETALLE IN (SELECT ID_INGE_DETALLE FROM " + 
                                " CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = " + lIdIncidencia + ")";
                    Vector vDegeIngeRel = 
                            CenopeDegeIngeRel.search(object.getConnection(), strWhere, "");
                    /* Comprobar que la información que se trata de actualizar es de 
                        INGE. Comprobar que la incidencia no vaya vinculada a ninguna incidencia DEGE */
                    if(!vDegeIngeRel.isEmpty()){
                        // An INGE linked to a DEGE cannot be changed on its own; throwing here
                        // also discards the updates of earlier items, because the rollback in
                        // finally runs before any commit.
                        throw new CenBusinessRuleException(-100,
                                "IngeDegeUpdateRelevante", 
                                object.getBundle().getString("IngeDegeUpdateRelevante"));
                    }
                    pInge = CenopeIngeIncidencias.read(object.getConnection(), lIdIncidencia);
                    pInge.setRelevante(boRelevante);
                    // The lock sent by the client is placed on the record before update, and the
                    // value read back afterwards is the one returned in the result.
                    pInge.setOptimistLock(rq.getIncidencia(i).getOptimistLock());
                    pInge.update(object.getConnection());
                    lOptimistLock = pInge.getOptimistLock();
                    /* Ahora tendremos que actualizar el historico de inge's */
                    Log.getInstance().trace("Actualizamos el historico de INGE's");
                    // Selects the incidence's newest history header: rows for this id whose
                    // FEC_HOR_CAMBIO_TS equals the maximum stored for that same id.
                    String where = new 
                            String("ID_INGE_INCIDENCIA = ") + lIdIncidencia +
                            " AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) " + 
                            " FROM CENOPE_INGE_CAMBIOS_INC " + 
                            " WHERE ID_INGE_INCIDENCIA = " + lIdIncidencia + ")";
                    Vector resul = CenopeIngeCambiosInc.search(object.getConnection(), where, "");
                    // Precondition: at least one history header must already exist, otherwise
                    // elementAt(0) throws ArrayIndexOutOfBoundsException and the whole request is
                    // rolled back.
                    CenopeIngeCambiosInc pIngeCambio = 
                            ((CenopeIngeCambiosInc)resul.elementAt(0)).copy();
                    // copy() followed by newId() makes the insert add a new history row instead of
                    // overwriting the snapshot it was copied from.
                    pIngeCambio.newId(object.getConnection());
                    pIngeCambio.setRelevante(boRelevante);
                    pIngeCambio.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                    pIngeCambio.setCodUsuCambio(String.valueOf(rq.getUser().getId()));
                    pIngeCambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                    // Every row written in one request gets the same system date, so these rows
                    // become the new maximum that the next call's MAX(FEC_HOR_CAMBIO_TS) query
                    // finds.
                    pIngeCambio.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
                    pIngeCambio.insert(object.getConnection());
                    /* también insertamos le contingecimiento anterior*/
                    List vCambDet = CenopeIngeCambiosDet.search(object.getConnection(), 
                            ("ID_INGE_INCIDENCIA = " + lIdIncidencia +
                            " AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) " + 
                            " FROM CENOPE_INGE_CAMBIOS_DET " + 
                            " WHERE ID_INGE_INCIDENCIA = " + lIdIncidencia + ")"), "");
                    // Copies every detail row of the newest snapshot, so the new snapshot has the
                    // same detail content as the previous one.
                    for(int j = 0; j < vCambDet.size(); j++){
                        CenopeIngeCambiosDet pIngeDet = 
                                ((CenopeIngeCambiosDet)vCambDet.get(j)).copy();
                        pIngeDet.newId(object.getConnection());
                        // Points the copied detail at the header inserted just above, whose id
                        // comes from newId().
                        pIngeDet.setIdIngeCambiosInc(pIngeCambio.getIdIngeCambiosInc());
                        pIngeDet.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                        pIngeDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                        pIngeDet.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
                        pIngeDet.insert(object.getConnection());
                    }
                }else if(strTipo.equals(_TYPE_DEGE)){
                    // The DEGE branch writes the same kind of history as the INGE branch and then
                    // also updates the tramo history and the linked INGEs.
                    pDege = CenopeDegeDescargos.read(object.getConnection(), lIdIncidencia);
                    pDege.setRelevante(boRelevante);
                    pDege.setOptimistLock(rq.getIncidencia(i).getOptimistLock());
                    pDege.update(object.getConnection());
                    // The DEGE's lock is returned, also when it has linked INGEs.
                    lOptimistLock = pDege.getOptimistLock();
                    /* Ahora tendremos que actualizar el historico de dege's */
                    Log.getInstance().trace("Actualizamos el historico de DEGE's");
                    String where = new 
                            String("ID_DEGE_DESCARGO = ") + lIdIncidencia +
                            " AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) " + 
                            " FROM CENOPE_DEGE_CAMBIOS_DESC " + 
                            " WHERE ID_DEGE_DESCARGO = " + lIdIncidencia + ")";
                    // Same newest-snapshot lookup as for INGE, keyed by ID_DEGE_DESCARGO in
                    // CENOPE_DEGE_CAMBIOS_DESC.
                    Vector resul = CenopeDegeCambiosDesc.search(object.getConnection(), where, "");
                    CenopeDegeCambiosDesc pDegeCambio = 
                            ((CenopeDegeCambiosDesc)resul.elementAt(0)).copy();
                    pDegeCambio.newId(object.getConnection());
                    pDegeCambio.setRelevante(boRelevante);
                    pDegeCambio.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                    pDegeCambio.setCodUsuCambio(String.valueOf(rq.getUser().getId()));
                    pDegeCambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                    pDegeCambio.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
                    pDegeCambio.insert(object.getConnection());
                    /* y el contingecimiento anterior*/
                    List vCambDet = CenopeDegeCambiosDet.search(object.getConnection(), 
                            ("ID_DEGE_DESCARGO = " + lIdIncidencia +
                            " AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) " + 
                            " FROM CENOPE_DEGE_CAMBIOS_DET " + 
                            " WHERE ID_DEGE_DESCARGO = " + lIdIncidencia + ")"), "");
                    // Reset per DEGE item; it counts the detail rows copied below and is reused as
                    // the number of tramo rows to copy.
                    lNumDet = 0;
                    for(int j = 0; j < vCambDet.size(); j++){
                        CenopeDegeCambiosDet pDegeDet = 
                                ((CenopeDegeCambiosDet)vCambDet.get(j)).copy();
                        pDegeDet.newId(object.getConnection());
                        pDegeDet.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                        pDegeDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                        pDegeDet.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
                        pDegeDet.insert(object.getConnection());
                        lNumDet++;
                    }
                    
                    /**
                     * Alta del histórico de tramos
                     */
                    	// Comprobar que exista historico de tramos
					String filtroTramos = "ID_DEGE_DESCARGO = " + lIdIncidencia;
					// Sorted newest first by FEC_HOR_ACT, so the first lNumDet rows are the most
					// recent ones; with 3 detail rows copied, the three newest tramo rows are
					// copied.
					List<CenopeDegeTramosCambios> listDegesTramos = CenopeDegeTramosCambios
							.search(header.getConn(), filtroTramos,
									"FEC_HOR_ACT DESC");
					// A descargo with no tramo history skips this step.
					if (!listDegesTramos.isEmpty()) {
						for (int k = 0; k < lNumDet; k++) {
							CenopeDegeTramosCambios tramosCamb = listDegesTramos
									.get(k).copy();
							// Each tramo copy gets a new id, so the previous history rows are
							// kept.
							tramosCamb.newId(header.getConn());
							tramosCamb
									.setCodUsuAct(String.valueOf(rq.getUser()
											.getId()));
							tramosCamb.setFecHorActExtended(new java.sql.Date(
									dFechaActual.getTime()));
							tramosCamb.insert(header.getConn());
						}
					}

                    // Recuperamos las vinculaciones con INGE's y nos pasamos a mayores con las INGE's 
                    Vector vDegeDetalle = 
                            CenopeDegeDetalle.search(object.getConnection(), 
                                "ID_DEGE_DESCARGO = " + lIdIncidencia, "");
                    // Links are looked up only through the first CENOPE_DEGE_DETALLE row returned
                    // for the descargo, and at least one such row must exist.
                    long lIdDegeDetalle = ((CenopeDegeDetalle)vDegeDetalle.get(0)).getIdDegeDetalle();
                    Vector vDegeIngeRel = 
                            CenopeDegeIngeRel.search(object.getConnection(),
                                "ID_DEGE_DETALLE = " + lIdDegeDetalle, "");
                    // Every INGE reached through a link takes the DEGE's flag, so linked INGEs
                    // stay consistent with their DEGE.
                    for(int j = 0; j < vDegeIngeRel.size(); j++){
                        degeIngeRel = (CenopeDegeIngeRel)vDegeIngeRel.get(j);
                        Vector vIngeDetalle = 
                                CenopeIngeDetalle.search(object.getConnection(), 
                                    "ID_INGE_DETALLE  = " + degeIngeRel.getIdIngeDetalle(), "");
                        pInge = 
                            CenopeIngeIncidencias.read(object.getConnection(), 
                                ((CenopeIngeDetalle)vIngeDetalle.get(0)).getIdIngeIncidencia());
                        pInge.setRelevante(boRelevante);
                        // No lock from the request is set on a linked INGE before this update, and
                        // its resulting lock is not reported.
                        pInge.update(object.getConnection());
                        /* ahora actualizamos el histórico de INGE's */
                        Log.getInstance().trace("Actualizamos el historico de INGE's");
                        where = new 
                                String("ID_INGE_INCIDENCIA = ") + pInge.getIdIngeIncidencia() +
                                        " AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) " + 
                                        " FROM CENOPE_INGE_CAMBIOS_INC " + 
                                        " WHERE ID_INGE_INCIDENCIA = " + pInge.getIdIngeIncidencia() + ")";
                        // Reuses the outer where and resul variables for the linked INGE's newest
                        // history header, which must also exist.
                        resul = CenopeIngeCambiosInc.search(object.getConnection(), where, "");
                        CenopeIngeCambiosInc pIngeCambio = 
                            ((CenopeIngeCambiosInc)resul.elementAt(0)).copy();
                        pIngeCambio.newId(object.getConnection());
                        pIngeCambio.setRelevante(boRelevante);
                        pIngeCambio.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                        pIngeCambio.setCodUsuCambio(String.valueOf(rq.getUser().getId()));
                        pIngeCambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                        pIngeCambio.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
                        pIngeCambio.insert(object.getConnection());
                        /* también insertamos le contingecimiento anterior */
                        vCambDet = 
                                CenopeIngeCambiosDet.search(object.getConnection(), 
                                    ("ID_INGE_INCIDENCIA = " + pInge.getIdIngeIncidencia() +
                                        " AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) " + 
                                        " FROM CENOPE_INGE_CAMBIOS_DET " + 
                                        " WHERE ID_INGE_INCIDENCIA = " + pInge.getIdIngeIncidencia() + ")"), "");
                        // Uses k because j is the index of the enclosing link loop.
                        for(int k = 0; k < vCambDet.size(); k++){
                            CenopeIngeCambiosDet pIngeDet = 
                                ((CenopeIngeCambiosDet)vCambDet.get(k)).copy();
                            pIngeDet.newId(object.getConnection());
                            // As in the direct INGE branch, each copied detail is attached to the
                            // header just inserted for this linked INGE.
                            pIngeDet.setIdIngeCambiosInc(pIngeCambio.getIdIngeCambiosInc());
                            pIngeDet.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                            pIngeDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                            pIngeDet.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
                            pIngeDet.insert(object.getConnection());
                        }
                    }
                }
                /* Ahora se crea el objeto resultado con el parámetro de salida de la incidencia */
                rsIncidencia.setIdDegeInge(lIdIncidencia);
                // For a DEGE item this is the descargo's own lock; for an item of unknown type it
                // is still the value left by the previous item.
                rsIncidencia.setOptimistLock(lOptimistLock);
                result.addIncidencia(rsIncidencia);
            }
            /* establecemos el resultado y al commit para validar la transacción */
            object.setBusinessObject(result);
            // A single commit after all items makes the request all-or-nothing; any exception
            // before this point leaves everything for the rollback in finally.
            object.getConnection().commit();
        }catch(java.sql.SQLException e){
            String strKey = "ErrorWhileExecutingMethod";
            // The message text comes from the request's resource bundle under the same key that is
            // passed to the converted exception.
            String strMessage = String_helper.format(object.getBundleValue(strKey), 0);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }catch(isf.servlets.BusinessRuleException e){
            // The caught exception's description is used as both the error key and the message.
            throw new CenBusinessRuleException(-100, 
                e.getErrorDescription(), e.getErrorDescription());
        }catch(isf.servlets.InvalidResult e) {
            String strKey = "InvalidXMLFormat";
            // Same key as the request-format errors below, but formatted with 1 instead of 0.
            String strMessage = String_helper.format(object.getBundleValue(strKey), 1);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);    
        }catch(isf.servlets.InvalidRequest e){
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), 0);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);    
        }catch(isf.persistence.GcgcCorruptedRegisterException e){
            // Raised by the persistence layer; reported under its own CorruptedRegister key.
            String strKey = "CorruptedRegister";
            String strMessage = String_helper.format(object.getBundleValue(strKey), 0);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);    
        }catch(isf.servlets.MissingMandatoryFieldException e){
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), 0);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }catch(isf.servlets.InvalidValueFormatException e){
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), 0);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }catch(isf.util.GcqsQuerySystemException e) {
            // Query-system errors are reported under the same InvalidXMLFormat key as the
            // request-format errors.
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), 0);
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }finally{
            try{
                // Runs on every exit: after a successful commit there is nothing left to undo, and
                // after any thrown exception it discards all writes from this call.
                if(object.getConnection() != null) object.getConnection().rollback();
            }catch(java.sql.SQLException e1){
                // A rollback failure is only printed, so the exception that is already propagating
                // is not replaced.
                e1.printStackTrace();
            }
        }
    }

    @Override
    protected Result getResult(ExecuteObject object)
            throws CenBusinessRuleException {
        // Returns the object that executeBusinessImpl stored just before its commit, cast to
        // Result.
        Result result = (Result) object.getBusinessObject();
        return result;
    }

}
