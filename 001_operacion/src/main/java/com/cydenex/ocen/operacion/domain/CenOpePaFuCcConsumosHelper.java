/*
 * Writes a consumption header record and its child arranque, fase and data rows from a parsed
 * request, all through persistence objects on the request's connection. It either creates the
 * whole set or updates an existing one. Each public entry point runs its steps in a fixed chain: a
 * step runs only if the previous one returned true, and the first false is returned as the result.
 * The arranque and fase steps fill two instance maps that the data steps read afterwards, linking
 * each data row to its arranque by tipo de arranque and to its fase by fase code, so arranques and
 * fases must be handled before datos. GcqsQuerySystemException is logged and rethrown as
 * BusinessRuleException with code -100, while the other declared exceptions pass through
 * unchanged.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcArranques;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcConsDatos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcConsumos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcFases;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcTipoArranque;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCcConsumosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcConsumosRequest;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Keeps per-call state in two instance maps, so two concurrent calls on one instance would
 * overwrite each other's links. The insert path rebuilds both maps on every call.
 */
public class CenOpePaFuCcConsumosHelper {


    public CenOpePaFuCcConsumosHelper() {
    }




    /**
     * insertPaFuCcConsumos
     * Da de alta una cabecera, una lista de arranques, fases y datos de consumos
     *
     * @param oRqHeaderData      (CenOpeRqHeaderData)
     * @param oRequest      (CenOpePaFuCcConsumosRequestDOMImpl)
     * @param rbError       (ResourceBundle)
     *
     * @return boolean
     *
     * @throws InvalidRequest,InvalidResult,SQLException,CenOpeClassMethodBadUseException,GcgcCorruptedRegisterException,BusinessRuleException
     */
    public boolean insertPaFuCcConsumos(CenOpeRqHeaderData oRqHeaderData,
                                         CenOpePaFuCcConsumosRequestDOMImpl oRequest,
                                         ResourceBundle rbError)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean bUpdate = false;
        long lon_idPafuCcConsumos=0;
        // The header object is created up front so that newId can assign its key before any child
        // row needs that key as its parent id.
        CenopePafuCcConsumos paFuCcConsumosPersistence = new CenopePafuCcConsumos();

        ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos = oRequest.getNodoDatos();

        try {
            // 3. Date actual del sistema con numeración -
            Date dateSysdate = CenOpeComunHelper.getSystemDate(oRqHeaderData);

			// 4. getNewId
			paFuCcConsumosPersistence.newId(oRqHeaderData.getConn());
            // newId has already set the new key on the header object. It is read back here so each
            // child row can point at the header, and insertConsumos inserts with that same key.
            lon_idPafuCcConsumos = paFuCcConsumosPersistence.getIdPafuCcConsumos();

            // 5. Insertar CENOPE_PAFU_CC_CONSUMOS
            bUpdate = insertConsumos(oRqHeaderData, paFuCcConsumosPersistence, paFuNodoDatos, dateSysdate);

            // 6. Insertar CENOPE_PAFU_CC_ARRANQUES si existen -
            if (bUpdate == true) {
                // Arranques go before datos because insertArranques builds the map from tipo de
                // arranque id to new arranque id, which insertConsDatos reads.
                bUpdate = insertArranques(oRqHeaderData, paFuNodoDatos, dateSysdate, lon_idPafuCcConsumos);

                // 7. Insertar CENOPE_PAFU_CC_FASES si existen
                if (bUpdate == true) {
                    // insertFases builds the map from fase code to the inserted fase object, which
                    // gives insertConsDatos the new fase ids.
                    bUpdate = insertFases(oRqHeaderData, paFuNodoDatos, dateSysdate, lon_idPafuCcConsumos);

                    // 8. Insertar CENOPE_PAFU_CC_CONS_DATOS
                    if (bUpdate == true) {
                        // Data rows come last, after both maps are filled. A false from any step
                        // ends the chain and is returned, and this method issues no rollback of
                        // rows already inserted.
                        bUpdate = insertConsDatos(oRqHeaderData, paFuNodoDatos, dateSysdate, lon_idPafuCcConsumos);
                    }
                }
            }

        } catch (GcqsQuerySystemException eQuery) {
            // 0. Captura del error Generico -
            Log.getInstance(). error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + eQuery.toString() + "]");
            // Only query-system errors are turned into a BusinessRuleException carrying the
            // ErrorWhileOperatingDatabase message and code -100. rbError must actually be a
            // CenOpeResourceBundle, or the cast throws ClassCastException.
            throw new BusinessRuleException(((CenOpeResourceBundle)rbError).getString("ErrorWhileOperatingDatabase"), -100);
        }

        // Returns true only when the header and every child insert returned true.
        return bUpdate;
    }
    //=====================================================================


    /**
     * updatePaFuCcConsumos
     * Actualiza una cabecera, una lista de arranques, fases y datos de consumos
     *
     * @param oRqHeaderData      (CenOpeRqHeaderData)
     * @param oRequest      (CenOpePaFuCcConsumosRequestDOMImpl)
     * @param rbError       (ResourceBundle)
     *
     * @return boolean
     *
     * @throws InvalidRequest,InvalidResult,SQLException,CenOpeClassMethodBadUseException,GcgcCorruptedRegisterException,BusinessRuleException
     */
    public boolean updatePaFuCcConsumos(CenOpeRqHeaderData oRqHeaderData,
                                         CenOpePaFuCcConsumosRequestDOMImpl oRequest,
                                         ResourceBundle rbError)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean bUpdate = false;
        String sCodGroup = "";
        long lon_idConsumos=0;
        CenopePafuCcConsumos paFuCcConsumosPersistence = null;
        ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos = oRequest.getNodoDatos();

        try {
            // The header id comes from the request rather than from a new sequence value. It is
            // both the row read below and the parent key given to new fases and datos.
            lon_idConsumos = paFuNodoDatos.getIdPafuCcConsumos();
            sCodGroup = paFuNodoDatos.getCodGrupo();

            // 3. Date actual del sistema con numeración -
            Date dateSysdate = CenOpeComunHelper.getSystemDate(oRqHeaderData);

            // 4. Leer la cabecera existente
            paFuCcConsumosPersistence = CenopePafuCcConsumos.read(oRqHeaderData.getConn(), lon_idConsumos);

            // 5. Actualizar CENOPE_PAFU_CC_CONSUMOS
            bUpdate = updateConsumos(oRqHeaderData, paFuCcConsumosPersistence, paFuNodoDatos, dateSysdate);

            // 6. Actualizar CENOPE_PAFU_CC_ARRANQUES si existen -
            if (bUpdate == true) {
                // The header has been read by id and rewritten by updateConsumos before this
                // point. updateArranques only updates existing arranques by their own ids, so it
                // needs no header id, and it rebuilds the tipo-to-arranque map used by the data
                // step.
                bUpdate = updateArranques(oRqHeaderData, paFuNodoDatos, dateSysdate);

                // 7. Actualizar CENOPE_PAFU_CC_FASES
                if (bUpdate == true) {
                    // Fases without an id are inserted under lon_idConsumos and the others are
                    // updated. The fase map is rebuilt only when the request flags a fase list.
                    bUpdate = updateFases(oRqHeaderData, paFuNodoDatos, dateSysdate, lon_idConsumos);

                    // 8. Actualizar CENOPE_PAFU_CC_CONS_DATOS
                    if (bUpdate == true) {
                        // New data rows read both maps to get their links; existing data rows are
                        // updated by their own id.
                        bUpdate = updateConsDatos(oRqHeaderData, paFuNodoDatos, dateSysdate, lon_idConsumos);

                        // 9. Borrar CENOPE_PAFU_CC_CONS_DATOS
                        if (bUpdate == true) {
                            // Deletions run last, after all inserts and updates. They also remove
                            // each fase referenced by a deleted data row.
                            bUpdate = deleteConsDatos(oRqHeaderData, paFuNodoDatos);
                        }
                    }
                }
            }

        } catch (GcqsQuerySystemException eQuery) {
            // 0. Captura del error Generico -
            Log.getInstance(). error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + eQuery.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)rbError).getString("ErrorWhileOperatingDatabase"), -100);
        }

        // True only if the header update and every later step, deletes included, returned true.
        return bUpdate;
    }


    /**
     * INFO:
     * Método que devuelve en forma de cadena de caracteres
     * el estado actual del bean
     *
     * @return String
     */
    public String toString() {
        return ObjectAnalyzer.toString( this, false, true );
    }


    /**
     * DESCRIPTION:
     * insert de la cabecera de consumos
     *
     * @return boolean
     */
    private boolean insertConsumos(CenOpeRqHeaderData oRqHeaderData,
                                    CenopePafuCcConsumos paFuCcConsumosPersistence,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                    Date dateSysdate)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

         // Tipo de informe, central, grupo, observaciones and the time and consumption units are
         // copied from the request. The remaining fields are fixed values for a new header.
         paFuCcConsumosPersistence.setIdPafuTiposInforme(paFuNodoDatos.getIdPafuTiposInforme());
         paFuCcConsumosPersistence.setCodCentral(paFuNodoDatos.getCodCentral());
         paFuCcConsumosPersistence.setCodGrupo(paFuNodoDatos.getCodGrupo());
         // A new header starts with no aplicacion timestamp and no responsible user, at revision
         // 0, marked desactualizado, with today as its edit date.
         paFuCcConsumosPersistence.setNullFecHorAplicacionTs();
         paFuCcConsumosPersistence.setNumRevision(0);
         paFuCcConsumosPersistence.setFecEdicion(dateSysdate);
         paFuCcConsumosPersistence.setNullCodUsuResponsable();
         paFuCcConsumosPersistence.setIndDesactualizado(true);
			paFuCcConsumosPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
         paFuCcConsumosPersistence.setFecHorActExtended(dateSysdate);
         paFuCcConsumosPersistence.setObservaciones(paFuNodoDatos.getObservaciones());
			// A new row's lock counter starts at 0. Updates later take the client's value from the
			// request.
			paFuCcConsumosPersistence.setOptimistLock(0);
         paFuCcConsumosPersistence.setIdPafuUnidadesTiempo(paFuNodoDatos.getIdPafuUnidadesTiempo());
			paFuCcConsumosPersistence.setIdPafuUnidadesConsumo(paFuNodoDatos.getIdPafuUnidadesConsumo());
         // The key was assigned by newId in insertPaFuCcConsumos before this call. The insert's
         // boolean is the result of this step.
         return paFuCcConsumosPersistence.insert(oRqHeaderData.getConn());

    }


    /**
     * DESCRIPTION:
     * insert de los arranques
     *
     *  <arranque>
     *   <descLarga>Descripcion Larga</descLarga>
     *   <idTipoArranque>xx</idTipoArranque>
     *  </arranque>
     *
     * @return boolean
     */
    private boolean insertArranques(CenOpeRqHeaderData oRqHeaderData,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                    Date dateSysdate,
                                    long lon_idPafuCcConsumos)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {


        boolean boo_retorno = true;
        long lon_tipoArranque = 0;
        CenopePafuCcArranques paFuCcArranquesPersistence = null;
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaArranques rq_listaArranques = paFuNodoDatos.getListaArranques();
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaArranques.Arranque rq_arranque = null;
        // The map is replaced on each call, so links from an earlier request are dropped. For
        // example, arranques of tipo 3 and 4 given ids 101 and 102 produce {3→101, 4→102}, and a
        // second arranque of tipo 3 would replace 3→101 with its own id.
        this._ht_arranques = new Hashtable(_INITIAL_SIZE);

        // With no arranque list the map stays empty and the step returns true. Later map lookups
        // in the data step then return null.
        if (rq_listaArranques != null) {
            int INT_TOTAL = rq_listaArranques.getArranqueCount();
            for (int i=0; i < INT_TOTAL; i++) {
                rq_arranque = rq_listaArranques.getArranque(i);
                paFuCcArranquesPersistence = new CenopePafuCcArranques();

                // The key is generated before the map entry is written, because the map stores
                // this new arranque id.
                paFuCcArranquesPersistence.newId(oRqHeaderData.getConn());
                paFuCcArranquesPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
                paFuCcArranquesPersistence.setFecHorActExtended(dateSysdate);
                paFuCcArranquesPersistence.setOptimistLock(0);
                paFuCcArranquesPersistence.setIdPafuCcConsumos(lon_idPafuCcConsumos);
                paFuCcArranquesPersistence.setDescLarga(rq_arranque.getDescLarga());

                // chequear y devolver el id posta
                CenopePafuCcTipoArranque cc_tipo = CenopePafuCcTipoArranque.read(oRqHeaderData.getConn(), rq_arranque.getIdTipoArranque());
                // The tipo is looked up in its own table by the id sent in the request, and the
                // stored row's id is used. When the read returns null, no tipo is set on this
                // arranque.
                if (cc_tipo != null) {
                    lon_tipoArranque = cc_tipo.getIdPafuCcTipoArranque();
                    paFuCcArranquesPersistence.setIdPafuCcTipoArranque(lon_tipoArranque);
                }

                // lo agregamos a la tabla hash --> IdTipoArranque, IdArranque
                _ht_arranques.put(new Long(lon_tipoArranque), new Long(paFuCcArranquesPersistence.getIdPafuCcArranques()));

                // The first failed insert stops the loop and returns false. Arranques inserted
                // before it remain written.
                if (!paFuCcArranquesPersistence.insert(oRqHeaderData.getConn())) {
                    boo_retorno = false;
                    break;
                }
            }
        }

        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * insert de las fases
     *
     *  <fase>
     *   <codFase>XX</codFase>
     *   <descFase>Descripcion Fase</descFase>
     *  </fase>
     *
     * @return boolean
     */
    private boolean insertFases(CenOpeRqHeaderData oRqHeaderData,
                                ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                Date dateSysdate,
                                long lon_idPafuCcConsumos)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean boo_retorno = true;
        CenopePafuCcFases paFuCcFasesPersistence = null;
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaFases rq_listaFases = paFuNodoDatos.getListaFases();
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaFases.Fase rq_fase = null;
        // The map is keyed by fase code and holds whole fase objects, so insertConsDatos reads
        // each new fase id from the object. When a code repeats, the later fase replaces the
        // earlier one.
        this._ht_fases = new Hashtable(_INITIAL_SIZE);

        // With no fase list the map stays empty and the step returns true.
        if (rq_listaFases != null) {
            int INT_TOTAL = rq_listaFases.getFaseCount();
            for (int i=0; i < INT_TOTAL; i++) {
                rq_fase = rq_listaFases.getFase(i);
                paFuCcFasesPersistence = new CenopePafuCcFases();

                // The key is assigned now so the object stored in the map already carries the id
                // that data rows will reference.
                paFuCcFasesPersistence.newId(oRqHeaderData.getConn());
                paFuCcFasesPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
                paFuCcFasesPersistence.setFecHorActExtended(dateSysdate);
                paFuCcFasesPersistence.setOptimistLock(0);
                paFuCcFasesPersistence.setIdPafuCcConsumos(lon_idPafuCcConsumos);
                paFuCcFasesPersistence.setCodFase(rq_fase.getCodFase());
                paFuCcFasesPersistence.setDescFase(rq_fase.getDescFase());

                // lo agregamos a la tabla hash --> CodFase, Fase
                _ht_fases.put(rq_fase.getCodFase(), paFuCcFasesPersistence);

                // The first failed insert stops the loop and returns false.
                if (!paFuCcFasesPersistence.insert(oRqHeaderData.getConn())) {
                    boo_retorno = false;
                    break;
                }
            }
        }
        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * insert de Cons Datos
     *
     *  <dato>
     *  <tiempo></tiempo>
     *  <potencia></potencia>
     *  <consumo></consumo>
     *  <idTipoArranque></idTipoArranque>
     *  <codFase></codFase>
     *  </dato>
     *
     * @return boolean
     */
    private boolean insertConsDatos(CenOpeRqHeaderData oRqHeaderData,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                    Date dateSysdate,
                                    long lon_idPafuCcConsumos)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean boo_retorno = true;
        CenopePafuCcConsDatos paFuCcConDatosPersistence = null;
        // Relies on the maps filled by insertArranques and insertFases earlier in the same
        // insertPaFuCcConsumos call.
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaDatos rq_listaDatos = paFuNodoDatos.getListaDatos();
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaDatos.Dato rq_dato = null;

        // With no data list, nothing is written and true is returned.
        if (rq_listaDatos != null) {
            int INT_TOTAL = rq_listaDatos.getDatoCount();
            for (int i=0; i < INT_TOTAL; i++) {
                rq_dato = rq_listaDatos.getDato(i);
                paFuCcConDatosPersistence = new CenopePafuCcConsDatos();

                // Each data row gets its own new key and lock 0, and every row gets the same
                // header id.
                paFuCcConDatosPersistence.newId(oRqHeaderData.getConn());
                paFuCcConDatosPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
                paFuCcConDatosPersistence.setFecHorActExtended(dateSysdate);
                paFuCcConDatosPersistence.setOptimistLock(0);
                paFuCcConDatosPersistence.setTiempo(rq_dato.getTiempo());
                paFuCcConDatosPersistence.setPotencia(rq_dato.getPotencia());
                paFuCcConDatosPersistence.setConsumo(rq_dato.getConsumo());

                paFuCcConDatosPersistence.setIdPafuCcConsumos(lon_idPafuCcConsumos);

                // el id de arranque se toma de la tabla hash por tipo de arranque
                Long lon_idArranque  = (Long)_ht_arranques.get(rq_dato.getIdTipoArranque());
                // The arranque id is found in the map by the dato's tipo. With map {3→101}, a dato
                // of tipo 3 is linked to arranque 101, and a tipo absent from the map yields null.
                paFuCcConDatosPersistence.setIdPafuCcArranques(lon_idArranque);

                // la fase se toma de la tabla hash por codigo de fase
                CenopePafuCcFases paFuCcFasesPersistence  = (CenopePafuCcFases)_ht_fases.get(rq_dato.getCodFase());
                // The fase id comes from the object stored under the dato's fase code, so the dato
                // is linked to the fase inserted in this request.
                paFuCcConDatosPersistence.setIdPafuCcFases(paFuCcFasesPersistence.getIdPafuCcFases());

                // The first failed insert stops the loop and returns false.
                if (!paFuCcConDatosPersistence.insert(oRqHeaderData.getConn())) {
                    boo_retorno = false;
                    break;
                }
            }
        }
        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * Actualiza la cabecera de Consumos
     *
     * @return boolean
     */
    private boolean updateConsumos(CenOpeRqHeaderData oRqHeaderData,
                                    CenopePafuCcConsumos paFuCcConsumosPersistence,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                    Date dateSysdate)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

         // Request values overwrite tipo de informe, grupo, central and observaciones, and the
         // aplicacion timestamp is cleared on every update.
         paFuCcConsumosPersistence.setIdPafuTiposInforme(paFuNodoDatos.getIdPafuTiposInforme());
         paFuCcConsumosPersistence.setCodGrupo(paFuNodoDatos.getCodGrupo());
         paFuCcConsumosPersistence.setCodCentral(paFuNodoDatos.getCodCentral());
         paFuCcConsumosPersistence.setNullFecHorAplicacionTs();
         paFuCcConsumosPersistence.setObservaciones(paFuNodoDatos.getObservaciones());

        // Misma fecha de edicion: se incrementa la revision; otro dia: se reinicia a 0
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        // The stored edit date is read before it is overwritten below, since the revision rule
        // compares it with today.
        cal1.setTime(paFuCcConsumosPersistence.getFecEdicion());
        // The java.sql.Date is converted through its millisecond value. Both calendars use the
        // default time zone when year, month and day are compared.
        cal2.setTime(new java.util.Date(dateSysdate.getTime()));

        if (cal1.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)) {
            if (cal1.get(Calendar.MONTH)==cal2.get(Calendar.MONTH)) {
                if (cal1.get(Calendar.DAY_OF_MONTH)==cal2.get(Calendar.DAY_OF_MONTH)) {
                    // Same calendar day as the last edit: for example, revision 2 edited again
                    // today becomes 3. An edit on any other day, month or year resets the revision
                    // to 0.
                    paFuCcConsumosPersistence.setNumRevision(paFuCcConsumosPersistence.getNumRevision() + 1);
                }
                else {
                    paFuCcConsumosPersistence.setNumRevision(0);
                }
            }
            else {
                paFuCcConsumosPersistence.setNumRevision(0);
            }
        }
        else {
            paFuCcConsumosPersistence.setNumRevision(0);
        }

        // The new edit date is written only after the comparison, which needed the old one.
        paFuCcConsumosPersistence.setFecEdicion(dateSysdate);
        // Every update clears the responsible user and marks the header desactualizado again, as a
        // new insert does.
        paFuCcConsumosPersistence.setNullCodUsuResponsable();
        paFuCcConsumosPersistence.setIndDesactualizado(true);
        paFuCcConsumosPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
        paFuCcConsumosPersistence.setFecHorActExtended(dateSysdate);
        // The lock value is taken from the request, not from the row just read, so the update
        // carries the value the client last saw.
        paFuCcConsumosPersistence.setOptimistLock(paFuNodoDatos.getOptimistLock());
        paFuCcConsumosPersistence.setIdPafuUnidadesTiempo(paFuNodoDatos.getIdPafuUnidadesTiempo());
        paFuCcConsumosPersistence.setIdPafuUnidadesConsumo(paFuNodoDatos.getIdPafuUnidadesConsumo());

        // The result of the update call is the result of this step.
        return paFuCcConsumosPersistence.update(oRqHeaderData.getConn());

    }


    /**
     * DESCRIPTION:
     * Actualiza los arranques
     *
     * @return boolean
     */
    private boolean updateArranques(CenOpeRqHeaderData oRqHeaderData,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                    Date dateSysdate)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {


        boolean boo_retorno = true;
        CenopePafuCcArranques paFuCcArranquesPersistence = null;
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaArranques rq_listaArranques = paFuNodoDatos.getListaArranques();
        ICenOpePaFuCcConsumosRequest.NodoDatos.ListaArranques.Arranque rq_arranque = null;
        // The map is rebuilt here. Its keys are the tipo ids sent in the request and its values
        // are the arranque ids sent in the request.
        this._ht_arranques = new Hashtable(_INITIAL_SIZE);

        if (rq_listaArranques != null) {
            int INT_TOTAL = rq_listaArranques.getArranqueCount();
            for (int i=0; i < INT_TOTAL; i++) {
                rq_arranque = rq_listaArranques.getArranque(i);

                // A fresh object, not read from the database, carries only the id, user,
                // timestamp, lock and description. No tipo and no header link are set. Arranques
                // are only updated here, never inserted.
                paFuCcArranquesPersistence = new CenopePafuCcArranques();
                paFuCcArranquesPersistence.setIdPafuCcArranques(rq_arranque.getIdArranque());
                paFuCcArranquesPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
                paFuCcArranquesPersistence.setFecHorActExtended(dateSysdate);
                paFuCcArranquesPersistence.setOptimistLock(rq_arranque.getOptimistLock());
                paFuCcArranquesPersistence.setDescLarga(rq_arranque.getDescLarga());

                // A failed update stops the loop, so the map holds entries only for arranques
                // updated before the failure.
                if (!paFuCcArranquesPersistence.update(oRqHeaderData.getConn())) {
                    boo_retorno = false;
                    break;
                } else {
                    // Cargamos en una tabla Hash idTipoArranque, idArranque
                    _ht_arranques.put(rq_arranque.getIdTipoArranque(), new Long(paFuCcArranquesPersistence.getIdPafuCcArranques()));
                }
            }
        }
        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * actualiza la lista de fases
     *
     * @return boolean
     */
    private boolean updateFases(CenOpeRqHeaderData oRqHeaderData,
                                ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                Date dateSysdate,
                                long lon_idPafuCcConsumos)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean boo_retorno = true;
        // Fases are touched only when the request flag equals 1. Otherwise _ht_fases keeps
        // whatever it held before, which is null on a fresh instance.
        if (paFuNodoDatos.getHayListaFases() == 1) {
            CenopePafuCcFases paFuCcFasesPersistence = null;
            ICenOpePaFuCcConsumosRequest.NodoDatos.ListaFases rq_listaFases = paFuNodoDatos.getListaFases();
            ICenOpePaFuCcConsumosRequest.NodoDatos.ListaFases.Fase rq_fase = null;
            // The map is rebuilt keyed by fase code, exactly as insertFases does.
            this._ht_fases = new Hashtable(_INITIAL_SIZE);

            if (rq_listaFases != null) {
                int INT_TOTAL = rq_listaFases.getFaseCount();
                for (int i=0; i < INT_TOTAL; i++) {
                    rq_fase = rq_listaFases.getFase(i);
                    paFuCcFasesPersistence = new CenopePafuCcFases();

                    paFuCcFasesPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
                    paFuCcFasesPersistence.setFecHorActExtended(dateSysdate);
                    paFuCcFasesPersistence.setCodFase(rq_fase.getCodFase());
                    paFuCcFasesPersistence.setDescFase(rq_fase.getDescFase());

                    // A null or 0 id marks a new fase, which gets a new key, the header link and
                    // lock 0 and is inserted. Any other id updates that row with the client's
                    // lock, and the header link is not set.
                    if ((rq_fase.getIdFase() == null) ||
                                (rq_fase.getIdFase().longValue() == 0)) {
                        paFuCcFasesPersistence.newId(oRqHeaderData.getConn());
                        paFuCcFasesPersistence.setIdPafuCcConsumos(lon_idPafuCcConsumos);
                        paFuCcFasesPersistence.setOptimistLock(0);

                        if (!paFuCcFasesPersistence.insert(oRqHeaderData.getConn())) {
                            boo_retorno = false;
                            break;
                        }
                    }
                    else {
                        paFuCcFasesPersistence.setIdPafuCcFases(rq_fase.getIdFase());
                        paFuCcFasesPersistence.setOptimistLock(rq_fase.getOptimistLock());

                        if (!paFuCcFasesPersistence.update(oRqHeaderData.getConn())) {
                            boo_retorno = false;
                            break;
                        }
                    }

                    // Se indexa por codigo de fase
                    _ht_fases.put(rq_fase.getCodFase(), paFuCcFasesPersistence);

                }
            }
        }
        // True when no fase was processed or every insert and update succeeded.
        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * Actualiza Cons Datos: actualiza los existentes e inserta los nuevos
     *
     * @return boolean
     */
    private boolean updateConsDatos(CenOpeRqHeaderData oRqHeaderData,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos,
                                    Date dateSysdate,
                                    long lon_idPafuCcConsumos)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean boo_retorno = true;
        // Data rows are touched only when the request flag equals 1. Otherwise true is returned
        // with nothing written.
        if (paFuNodoDatos.getHayListaDatos() == 1) {

            CenopePafuCcConsDatos paFuCcConDatosPersistence = null;
            ICenOpePaFuCcConsumosRequest.NodoDatos.ListaDatos rq_listaDatos = paFuNodoDatos.getListaDatos();
            ICenOpePaFuCcConsumosRequest.NodoDatos.ListaDatos.Dato rq_dato = null;

            if (rq_listaDatos != null) {
                int INT_TOTAL = rq_listaDatos.getDatoCount();
                for (int i=0; i < INT_TOTAL; i++) {
                    rq_dato = rq_listaDatos.getDato(i);
                    paFuCcConDatosPersistence = new CenopePafuCcConsDatos();

                    // These values are set for both new and existing data rows.
                    paFuCcConDatosPersistence.setCodUsuarioAct(new Long(oRqHeaderData.getUser().getId()).toString());
                    paFuCcConDatosPersistence.setFecHorActExtended(dateSysdate);
                    paFuCcConDatosPersistence.setTiempo(rq_dato.getTiempo());
                    paFuCcConDatosPersistence.setPotencia(rq_dato.getPotencia());
                    paFuCcConDatosPersistence.setConsumo(rq_dato.getConsumo());

                    if ((rq_dato.getIdDato() == null) ||
                        (rq_dato.getIdDato().longValue() == 0))
                       {
                            // A null or 0 id marks a new data row, which gets a new key, lock 0
                            // and the header id from the request.
                            paFuCcConDatosPersistence.newId(oRqHeaderData.getConn());
                            paFuCcConDatosPersistence.setOptimistLock(0);
                            paFuCcConDatosPersistence.setIdPafuCcConsumos(lon_idPafuCcConsumos);
                            // The arranque id comes from the map built by updateArranques. A tipo
                            // that was not among the updated arranques yields null.
                            Long lon_idArranque  = (Long)_ht_arranques.get(rq_dato.getIdTipoArranque());
                            paFuCcConDatosPersistence.setIdPafuCcArranques(lon_idArranque);
                            // la fase definitiva se toma por codigo de fase
                            paFuCcConDatosPersistence.setIdPafuCcFases(rq_dato.getIdFase());
                            // When the fase table was built, the fase id written is the one indexed
                            // under the dato's code. For a fase inserted in this request, that is its new id.
                            if (_ht_fases != null) {
                                // When the map exists, the request's idFase written just above is
                                // replaced by the id of the fase stored under the dato's code.
                                // When the map is null, the request's idFase is kept.
                                CenopePafuCcFases paFuCcFasesPersistence  = (CenopePafuCcFases)_ht_fases.get(rq_dato.getCodFase());
                                paFuCcConDatosPersistence.setIdPafuCcFases(paFuCcFasesPersistence.getIdPafuCcFases());
                            }
                            if (!paFuCcConDatosPersistence.insert(oRqHeaderData.getConn())) {
                                boo_retorno = false;
                                break;
                            }
                     }
                     else {
                        // An existing data row is changed only in tiempo, potencia, consumo, user,
                        // timestamp and lock. Its arranque, fase and header links are not set on
                        // this object.
                        paFuCcConDatosPersistence.setIdPafuCcConsDatos(rq_dato.getIdDato());
                        paFuCcConDatosPersistence.setOptimistLock(rq_dato.getOptimistLock());
                        // The first failed insert or update stops the loop and returns false.
                        if (!paFuCcConDatosPersistence.update(oRqHeaderData.getConn())) {
                            boo_retorno = false;
                            break;
                        }
                     }
                }
            }
        }
        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * Borra la entidad en cuestion
     *
     * @return boolean
     */
    private boolean deleteFases(CenOpeRqHeaderData oRqHeaderData, long lon_idFase)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean boo_retorno = true;
        // The fase is read by id so that delete acts on the stored row.
        CenopePafuCcFases paFuCcFasesPersistence = CenopePafuCcFases.read(oRqHeaderData.getConn(), lon_idFase);
        // The result of the delete call is the result of this method.
        if (!paFuCcFasesPersistence.delete(oRqHeaderData.getConn())) {
            boo_retorno = false;
        }
        return boo_retorno;

    }


    /**
     * DESCRIPTION:
     * Borra los consumos datos dados de baja y tambien las fases a las que pertenecian
     *
     * @return boolean
     */
    private boolean deleteConsDatos(CenOpeRqHeaderData oRqHeaderData,
                                    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos)
        throws BusinessRuleException,GcgcCorruptedRegisterException,CenOpeClassMethodBadUseException,SQLException,InvalidResult,InvalidRequest {

        boolean boo_retorno = true;
        // Collects the distinct fase ids of the data rows deleted below.
        List alistIdFases = new ArrayList(10);
        // Deletes happen only when the request flag equals 1. Otherwise nothing is removed and
        // true is returned.
        if (paFuNodoDatos.getHayListaDatosBaja() == 1) {
            ICenOpePaFuCcConsumosRequest.NodoDatos.ListaDatosBaja rq_listaDatosBaja = paFuNodoDatos.getListaDatosBaja();
            ICenOpePaFuCcConsumosRequest.NodoDatos.ListaDatosBaja.Dato rq_datoBaja = null;
            int int_total = rq_listaDatosBaja.getDatoCount();
            for (int i=0; i < int_total; i++) {
                rq_datoBaja = rq_listaDatosBaja.getDato(i);
                CenopePafuCcConsDatos paFuCcConDatosPersistence = new CenopePafuCcConsDatos();

                // The lock value comes from the request entry for the row being deleted.
                paFuCcConDatosPersistence.setOptimistLock(rq_datoBaja.getOptimistLock());
                // Entries with a null or 0 id are skipped: they are not deleted and their fase is
                // not collected.
                if ((rq_datoBaja.getIdDato() != null) &&
                    (rq_datoBaja.getIdDato().longValue() != 0))
                {
                   paFuCcConDatosPersistence.setIdPafuCcConsDatos(rq_datoBaja.getIdDato());
                   // The fase id comes from the request's baja entry, not from the stored row.
                   paFuCcConDatosPersistence.setIdPafuCcFases(rq_datoBaja.getIdFase());
                   if (!paFuCcConDatosPersistence.delete(oRqHeaderData.getConn())) {
                       boo_retorno = false;
                       break;
                   }
                   else {
                       // An id is added only when it is not already in the list, so fases
                       // 5, 5, 7 give the list [5, 7].
                       if (!alistIdFases.contains(new Long(paFuCcConDatosPersistence.getIdPafuCcFases()))) {
                           alistIdFases.add(new Long(paFuCcConDatosPersistence.getIdPafuCcFases()));
                       }
                   }
                }
            }
            // Each collected fase is deleted once, after the data loop. This also happens when
            // that loop stopped on a failed delete, covering the ids gathered up to that point.
            int_total = alistIdFases.size();
            for (int i=0; i < int_total; i++) {
                deleteFases(oRqHeaderData, ((Long)alistIdFases.get(i)).longValue());
            }
        }
        return boo_retorno;

    }


    /**
     * Maps a tipo de arranque id to an arranque id. It is filled by insertArranques or
     * updateArranques and read by the data steps of the same call.
     */
    private Hashtable _ht_arranques = null;
    /**
     * Maps a fase code to its fase object. It is filled by insertFases or updateFases and is null
     * until one of them runs.
     */
    private Hashtable _ht_fases = null;
    /**
     * Initial capacity used for both maps.
     */
    private static final int _INITIAL_SIZE    = 10;



}
