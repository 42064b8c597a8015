/*
 * Applies one set of relation settings from a request to many eventuality/activity relations and
 * commits them together. For each requested relation, the service first counts the apuntes rows
 * that reference it. If there are any, the current row is checked against the client's lock,
 * hidden, and replaced by a new copy under a new id. If there are none, the row is updated in
 * place and its common-data links are cleared. The requested common-data links, and the own-data
 * rows when the request says they changed, are then attached to whichever id is now current. The
 * new ids and locks are gathered into a result object kept on the ExecuteObject for getResult, and
 * caught errors are turned into CenBusinessRuleException with a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRelDatosComunes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActMasivoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActMasivoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActMasivoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActMasivoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Service step run through executeBusiness and then getResult on the same ExecuteObject; the
 * private static helpers keep no state of their own and work only through that object's
 * connection, session and bundle.
 */
public class CenOpeRelaEvActMasivo extends CenOpeStandardService {
    /**
     * Error code given to every CenBusinessRuleException this class builds, whatever the cause.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Extra integer argument passed to String_helper.format when building the database,
     * corrupted-register and invalid-request messages.
     */
    private static final int _INPUT = 0;
    /**
     * Bundle key for SQLException cases; it serves both as the lookup key and as the key stored on
     * the converted exception.
     */
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    /**
     * Bundle key used whenever a GcgcCorruptedRegisterException is caught, including the lock
     * mismatch raised inside copyEvAct.
     */
    private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Entry point; all work, including the single commit, happens in executeBusinessImpl, and the
     * failures it catches reach the caller as CenBusinessRuleException.
     */
    public void executeBusiness(ExecuteObject object)
            throws CenBusinessRuleException {

        executeBusinessImpl(object);

    }

    private void executeBusinessImpl(ExecuteObject object)
            throws CenBusinessRuleException {

        // The cast runs before the try block, so a request of another type fails with
        // ClassCastException and is not converted by any catch below.
        CenOpeRelaEvActMasivoRequestDOMImpl REQUEST =
                (CenOpeRelaEvActMasivoRequestDOMImpl)object.getRequest();
        Vector vApuntes;
        String sWhereApuntes, MESSAGE;
        long[] resultCopy;

        // log
        Log logInstance = Log.getInstance();

        // One flag for the whole request: true means own-data rows are replaced from the request,
        // false means they are kept (update branch) or carried over to the copy (copy branch).
        boolean bModifPropios=false;

        try {
            // Validation happens before any row is read or written, so a request that fails it
            // leaves the tables untouched.
            REQUEST.validateMandatoryFields();
            ICenOpeRelaEvActMasivoResult RESULT =
                    new CenOpeRelaEvActMasivoResultDOMImpl();

            // The NodoDatos values are applied to every relation in the request; only the id, lock
            // and generation type come from each EvAct.
            ICenOpeRelaEvActMasivoRequest.NodoDatos nodoDatos = REQUEST.getNodoDatos();
            bModifPropios = nodoDatos.getIndModifPropios();

            // Iteramos para cada una de las relaciones/eventualidades solicitadas
            for (int iEvAct = 0; iEvAct < REQUEST.getEvActCount(); iEvAct++) {
                ICenOpeRelaEvActMasivoRequest.EvAct evAct = REQUEST.getEvAct(iEvAct);

                long idRelaEvAct = evAct.getIdRelaEvAct();
                long optLock = evAct.getOptimistLock();
                // The generation type is written back as given and also decides below whether the
                // operator and activation values are used.
                String codTipoGeneracion = evAct.getCodTipoGeneracion();

                // Nulls matter here: both helpers turn a null into setNull calls, so a manual
                // relation ends with both columns cleared rather than left as they were. Example:
                // with the manual type, a requested valOperador of TRUE is ignored and the column
                // becomes null; with another type and no value in the request, the column is also
                // cleared.
                Boolean valOperador = null;
                Boolean attEvAut = null;
                // Si es manual, valOperador y attEvAut quedan a nulo. Si no, se usan los solicitados
                if (!codTipoGeneracion.equals(CenOpeShared.getManualTypeGeneration())) {
                    if (nodoDatos.getValOperador() != null) valOperador = nodoDatos.getValOperador();
                    if (nodoDatos.getAttEvAut() != null) attEvAut = nodoDatos.getAttEvAut();
                }

                // One result entry is created for each requested relation, in both branches below.
                ICenOpeRelaEvActMasivoResult.EvAct evActResult = new ICenOpeRelaEvActMasivoResult.EvAct();
                RESULT.addEvAct(evActResult);

                // Seleccionamos los apuntes asociados a la relación de eventualidad a actualizar
                sWhereApuntes = "ID_RELA_EV_ACT = " + idRelaEvAct;
                // Only whether any rows exist matters: any apuntes row referencing the relation
                // forces a new version instead of an in-place update. Example: 3 matching rows
                // lead to the copy branch, 0 rows to the update branch.
                vApuntes = CenopeRelaApuntes.search(object.getConnection(),
                        sWhereApuntes, null);
                if (vApuntes.size() > 0) { // Si hay algún apunte asociado

                    // a) Copiamos la relación de eventualidad en vigor (con el identificador específico)
                    // poniendo a 0 el indicador indActualVisible.
                    // The client's optimistic lock is checked on the current row before it is copied.
                    resultCopy = copyEvAct(object, idRelaEvAct, optLock, codTipoGeneracion,
                                           nodoDatos.getIndRelevante(),
                                           nodoDatos.getIndAnomalia(),
                                           nodoDatos.getIndAnomaliaAuto(),
                                           attEvAut, valOperador,
                                           nodoDatos.getCodTipoEvAct(),
                                           nodoDatos.getBloqMensual(),
                                           nodoDatos.getIndAnomaliaObli());

                    // Se almacenan el identificador anterior y el nuevo en el resultado
                    evActResult.setIdRelaEvActAnt(new Long(idRelaEvAct));
                    // resultCopy[0] is the new row's id and resultCopy[1] its lock read back after
                    // insert, which copyEvAct set to 1; the client needs these for later edits
                    // because the old row is now hidden.
                    evActResult.setIdRelaEvAct(new Long(resultCopy[0]));
                    evActResult.setOptimistLock(new Long(resultCopy[1]));

                    // b) Si no se modifican los datos propios, se copian a la nueva relación.
                    if (!bModifPropios) {
                        // With the flag off, own-data rows are duplicated onto the new id; with it
                        // on, the new row starts with none and step d) fills it. The old row keeps
                        // its own-data rows in both cases.
                        copyOwnFields(object, idRelaEvAct, resultCopy[0]);
                    }

                    // Referenciamos al nuevo identificador de la relación EventualidadActuación
                    // para las siguientes actualizaciones
                    idRelaEvAct = resultCopy[0];
                }
                else { // En caso contrario,
                    // actualizamos la relación de eventualidad en vigor (con el identificador específico)
                    // con los valores especificados.
                    long optLockResult = updateRelaEvActMassive(object, idRelaEvAct, optLock, codTipoGeneracion,
                                                            nodoDatos.getIndRelevante(),
                                                            nodoDatos.getIndAnomalia(),
                                                            nodoDatos.getIndAnomaliaAuto(), attEvAut,
                                                            valOperador, nodoDatos.getCodTipoEvAct(),
                                                            nodoDatos.getBloqMensual(),
                                                            nodoDatos.getIndAnomaliaObli());

                    // Se almacena el optimistLock en el resultado
                    evActResult.setIdRelaEvAct(new Long(idRelaEvAct));
                    // In this branch the id does not change and IdRelaEvActAnt is left unset on
                    // the result entry.
                    evActResult.setOptimistLock(new Long(optLockResult));

                    // Borramos las relaciones con los Datos Comunes/Propios asociados que no serán más válidas
                    deleteDatosComunes(object, idRelaEvAct);
                    // In this branch common-data links are cleared unconditionally before step c),
                    // while own-data rows are deleted only when the request replaces them; with
                    // the flag off they stay on the updated row untouched.
                    if (bModifPropios) {
                        deleteDatosPropios(object, idRelaEvAct);
                    }
                }

                // c) Añadimos las relaciones con los nuevos Datos Comunes
                for (int iCom = 0; iCom < nodoDatos.getDatosComunesCount(); iCom++) {
                    // Uses idRelaEvAct after the branch above, so links go to the new copy in the
                    // copy branch and to the cleared row otherwise. The old row's common-data
                    // links are never carried to the copy, so with zero DatosComunes in the
                    // request the relation ends with no links in either branch.
                    ICenOpeRelaEvActMasivoRequest.NodoDatos.DatosComunes datosComunes =
                        nodoDatos.getDatosComunes(iCom);
                    insertDatosComunes(object, idRelaEvAct,
                                       datosComunes.getIdRelaDatosComunes(),
                                       datosComunes.getIndObligatorio());
                }

                // d) Añadimos las relaciones con los nuevos Datos Propios
                if (bModifPropios) {
                    // Reached only with the flag on; the update branch has already deleted the old
                    // own-data rows and the copy branch copied none, so this set replaces rather
                    // than adds to existing rows.
                    for (int iPro = 0; iPro < nodoDatos.getDatosPropiosCount(); iPro++) {
                        ICenOpeRelaEvActMasivoRequest.NodoDatos.DatosPropios datosPropios =
                            nodoDatos.getDatosPropios(iPro);
                        insertDatosPropios(object, idRelaEvAct,
                                   datosPropios.getNumOrden(),
                                   datosPropios.getDesCampoPropio(),
                                   datosPropios.getCodTipoCampo(),
                                   datosPropios.getCodTipoEnum(),
                                   datosPropios.getCodUnidad(),
                                   datosPropios.getIndDescripcion(),
                                   datosPropios.getIndObligatorio());
                    }
                }
            }

            // Stored for getResult, which reads it back from the same ExecuteObject.
            object.setBusinessObject(RESULT);

            // Single commit after the loop; an exception raised for any relation leaves the method
            // before this line, so no change from this request is committed here.
            object.commit();


            return;

        }
        catch (SQLException e) {

            e.printStackTrace();
            // Database errors keep the driver's message text, formatted into the bundle template
            // together with _INPUT.
            final String KEY = _KEY_DATABASE_ERROR;

            MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }
         catch (BusinessRuleException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() + "]");
            // The caught exception's own message serves as both key and text, so no bundle lookup
            // is made for this case.
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
        }
        catch (InvalidRequest e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() + "]");
            // Same key as the InvalidValueFormatException case below, but here the bundle text is
            // formatted with _INPUT, while that case uses it as is.
            final String Key = "InvalidRequestXMLFormat";

            MESSAGE =
                    String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, Key, MESSAGE);

        }
        catch (InvalidResult e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() + "]");
            final String KEY = "InvalidXMLFormat";

            // InvalidResult, MissingMandatoryFieldException and InvalidValueFormatException all
            // use the bundle text unformatted.
            MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);
        }
        catch (MissingMandatoryFieldException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() + "]");
            final String KEY = "MissingMandatoryFieldInRequestXML";

            MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);
        }
        catch (InvalidValueFormatException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() + "]");
            final String KEY = "InvalidRequestXMLFormat";

            MESSAGE = object.getBundleValue(KEY);

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);
        }

    }

    /**
     * Inserts one link between a relation and a common-data entry, stamped with the current time
     * and the session user. Unlike insertDatosPropios, no newId call is made before insert. Only
     * an indObligatorio of exactly 1 becomes true; 0, 2 or any other value becomes false.
     */
    private static void insertDatosComunes(ExecuteObject object,
                                           long idRelaEvAct,
                                           long idRelaDatosComunes,
                                           long indObligatorio) throws
            CenBusinessRuleException {
        try {
            CenopeRelaRelDatosComunes pCom =
                    new CenopeRelaRelDatosComunes();

            pCom.setIdRelaEvAct(idRelaEvAct);
            pCom.setIdRelaDatosComunes(idRelaDatosComunes);
            pCom.setIndObligatorio(indObligatorio == 1);

            // java.sql.Date built from the current millis; the other writers in this class stamp
            // their rows the same way.
            Date datActual = new Date(new java.util.Date().getTime());
            pCom.setFecHorActExtended(datActual);
            // The session user's id is stored in its String.valueOf form as the audit user.
            pCom.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
            pCom.insert(object.getConnection());
        }
        catch (SQLException e) {

            e.printStackTrace();
            final String KEY = _KEY_DATABASE_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }

    }

    /**
     * Creates one own-data row for a relation from the request values, with a fresh key from
     * newId. Both long flags follow the same rule as in insertDatosComunes: only 1 maps to true.
     */
    private static void insertDatosPropios(ExecuteObject object,
                                           long idRelaEvAct,
                                           long numOrden,
                                           String desCampoPropio,
                                           String codTipoCampo,
                                           String codTipoEnum,
                                           String codUnidad,
                                           long indDescripcion,
                                           long indObligatorio) throws
            CenBusinessRuleException {
        try {
            CenopeRelaDatosPropios pPro =
                    new CenopeRelaDatosPropios();

            // The key comes from newId on the connection, not from the request, and must be set
            // before insert.
            pPro.newId(object.getConnection());
            pPro.setIdRelaEvAct(idRelaEvAct);
            pPro.setNumOrden(numOrden);
            pPro.setDesCampoPropio(desCampoPropio);
            pPro.setCodTipoCampo(codTipoCampo);
            pPro.setCodTipoEnum(codTipoEnum);
            pPro.setCodUnidad(codUnidad);
            pPro.setIndDescripcion(indDescripcion == 1);
            pPro.setIndObligatorio(indObligatorio == 1);
            Date datActual = new Date(new java.util.Date().getTime());
            pPro.setFecHorActExtended(datActual);
            pPro.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
            pPro.insert(object.getConnection());

        }
        catch (SQLException e) {

            e.printStackTrace();
            final String KEY = _KEY_DATABASE_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }

    }

    /**
     * Rewrites the current relation row in place and returns its lock after update. Only the
     * generation type, the flags, the type code and the audit fields are set here; other columns
     * are left as read.
     */
    private static long updateRelaEvActMassive(ExecuteObject object,
                                          long idRelaEvAct,
                                          long optLock,
                                          String codTipoGeneracion,
                                          boolean indRelevante,
                                          boolean indAnomalia,
                                          boolean indAnomaliaAuto,
                                          Boolean indActivado,
                                          Boolean valOperador,
                                          String codTipoEvAct,
                                          boolean bloqMensual,
                                          boolean indAnomaliaObli) throws
            CenBusinessRuleException {

        long optLockNew=0;
         
        
        try {
            CenopeRelaEvAct pEvAct = CenopeRelaEvAct.read(object.getConnection(),
                                                          idRelaEvAct);

            // The client's lock replaces the value just read, so update is given the version the
            // client last saw, not the current database value; what update does on a mismatch is
            // up to CenopeRelaEvAct.
            pEvAct.setOptimistLock(optLock);
            pEvAct.setCodTipoGeneracion(codTipoGeneracion);
            pEvAct.setIndRelevante(indRelevante);
            pEvAct.setIndAnomalia(indAnomalia);
            pEvAct.setIndAnomaliaAuto(indAnomaliaAuto);
            pEvAct.setIndAnomaliaObli(indAnomaliaObli);
            pEvAct.setIndBloqMensual(bloqMensual);
            
            // A null from the caller clears the column; a relation of the manual generation type
            // reaches here with both values null.
            if (indActivado!=null) {
                pEvAct.setIndActivado(indActivado);
            } else {
                pEvAct.setNullIndActivado();
            }
            if (valOperador!=null) {
                pEvAct.setValOperador(valOperador);
            } else {
                pEvAct.setNullValOperador();
            }

            pEvAct.setCodTipoEvAct(codTipoEvAct);
            Date datActual = new Date(new java.util.Date().getTime());
            pEvAct.setFecHorActExtended(datActual);
            pEvAct.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));

            pEvAct.update(object.getConnection());
            // Read after update so the returned value reflects any change update made to the lock.
            optLockNew = pEvAct.getOptimistLock();

        }
        catch (SQLException e) {

            e.printStackTrace();
            final String KEY = _KEY_DATABASE_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        } catch (GcgcCorruptedRegisterException e) {
            // Raised by the read or update above and reported with the corrupted-register bundle
            // text.
            e.printStackTrace();
            final String KEY = _KEY_CORRUPTED_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_CORRUPTED_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }
        // The initial 0 is never returned: every catch in this method rethrows.
        return(optLockNew);
    }

    /**
     * Makes a new version of a relation: checks the client's lock, inserts a modified copy under a
     * new id with lock 1, then hides the original. Returns the new id and the new lock. Example:
     * relation 57 read with lock 4 and a client lock of 4 gives a copy with a new id and lock 1,
     * and row 57 becomes not visible; with a client lock of 3 the mismatch is reported as a
     * corrupted register and nothing is written.
     */
    private static long[] copyEvAct(ExecuteObject object,
                                    long idRelaEvAct,
                                    long optLock,
                                    String codTipoGeneracion,
                                    boolean indRelevante,
                                    boolean indAnomalia,
                                    boolean indAnomaliaAuto,
                                    Boolean indActivado,
                                    Boolean valOperador,
                                    String codTipoEvAct,
                                    boolean bloqMensual,
                                    boolean indAnomaliaObli) throws
        CenBusinessRuleException {

    long[] result =
            new long[2];

    try {
        CenopeRelaEvAct pEvAct =
                CenopeRelaEvAct.read(object.getConnection(), idRelaEvAct);
        // The check comes before any write, so a stale lock aborts with no copy inserted and the
        // original still visible; the exception thrown here is caught and converted by this same
        // method.
        if (pEvAct.getOptimistLock() != optLock) {
            throw new GcgcCorruptedRegisterException("CENOPE_RELA_EV_ACT " + idRelaEvAct);
        }

        // Fields not set below keep the values returned by copy() from the current row.
        CenopeRelaEvAct pEvActNew =
                pEvAct.copy();
        pEvActNew.newId(object.getConnection());
        // The new version starts its lock at 1 whatever the original's lock was.
        pEvActNew.setOptimistLock(1);

        pEvActNew.setCodTipoGeneracion(codTipoGeneracion);
        pEvActNew.setIndRelevante(indRelevante);
        pEvActNew.setIndAnomalia(indAnomalia);
        pEvActNew.setIndAnomaliaAuto(indAnomaliaAuto);
        pEvActNew.setIndAnomaliaObli(indAnomaliaObli);
        pEvActNew.setIndBloqMensual(bloqMensual);

        if (indActivado!=null) {
            pEvActNew.setIndActivado(indActivado);
        } else {
            pEvActNew.setNullIndActivado();
        }
        if (valOperador!=null) {
            pEvActNew.setValOperador(valOperador);
        } else {
            pEvActNew.setNullValOperador();
        }

        pEvActNew.setCodTipoEvAct(codTipoEvAct);
        Date datActual = new Date(new java.util.Date().getTime());
        pEvActNew.setFecHorActExtended(datActual);
        pEvActNew.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
        pEvActNew.insert(object.getConnection());
        // Read after insert so the caller gets the id assigned by newId and the lock as stored.
        result[0] = pEvActNew.getIdRelaEvAct();
        result[1] = pEvActNew.getOptimistLock();

        // The original is hidden only after the insert succeeds; if the insert throws, the
        // original stays visible. It gets the same timestamp as the copy, but its audit user is
        // not changed.
        pEvAct.setIndActualVisible(false);
        pEvAct.setFecHorActExtended(datActual);
        pEvAct.update(object.getConnection());

    }
    catch (SQLException e) {

        e.printStackTrace();
        final String KEY = _KEY_DATABASE_ERROR;

        String MESSAGE =
                String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                     e.getMessage(), new Integer(_INPUT));

        throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE, KEY, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
        e.printStackTrace();
        final String KEY = _KEY_CORRUPTED_ERROR;

        String MESSAGE =
                String_helper.format(object.getBundleValue(_KEY_CORRUPTED_ERROR),
                                     e.getMessage(), new Integer(_INPUT));

        throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE, KEY, MESSAGE);

    }
    return(result);
}

    /**
     * Deletes each own-data row of a relation one at a time; with no matching rows nothing is
     * deleted. Called only in the update branch, when the request replaces own data.
     */
    private static void deleteDatosPropios(ExecuteObject object,
                                           long idRelaEvAct) throws
            CenBusinessRuleException {

        String sWherePropios = "ID_RELA_EV_ACT = " + idRelaEvAct;
        try {

            Vector vPropios = CenopeRelaDatosPropios.search(object.getConnection(),
                    sWherePropios,
                    null);

            for (int iProp = 0; iProp < vPropios.size(); iProp++) {
                CenopeRelaDatosPropios pProp =
                        (CenopeRelaDatosPropios)vPropios.get(iProp);

                pProp.delete(object.getConnection());
            }

        }
        catch (SQLException e) {

            e.printStackTrace();
            final String KEY = _KEY_DATABASE_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            final String KEY = _KEY_CORRUPTED_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_CORRUPTED_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }
    }
    /**
     * Same pattern for common-data links; the update branch calls it whatever the own-data flag
     * says.
     */
    private static void deleteDatosComunes(ExecuteObject object,
                                           long idRelaEvAct) throws
            CenBusinessRuleException {

        String sWhereComunes = "ID_RELA_EV_ACT = " + idRelaEvAct;
        try {

            Vector vComunes =
                    CenopeRelaRelDatosComunes.search(object.getConnection(),
                                                 sWhereComunes, null);
            for (int iCom = 0; iCom < vComunes.size(); iCom++) {
                CenopeRelaRelDatosComunes pCom =
                        (CenopeRelaRelDatosComunes)vComunes.get(iCom);

                pCom.delete(object.getConnection());
            }

        }
        catch (SQLException e) {

            e.printStackTrace();
            final String KEY = _KEY_DATABASE_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }  catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            final String KEY = _KEY_CORRUPTED_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_CORRUPTED_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }
    }

    /**
     * Duplicates each own-data row of the old relation onto the new one, giving each copy a fresh
     * id. No audit fields are set on the copies here, unlike rows built by insertDatosPropios, and
     * only SQLException is converted.
     */
    private static void copyOwnFields(ExecuteObject object, long idRelaEvActAnt, long idRelaEvActNew) throws
            CenBusinessRuleException {

        String sWherePropios = "ID_RELA_EV_ACT = " + idRelaEvActAnt;
        try {

            Vector vPropios =
                    CenopeRelaDatosPropios.search(object.getConnection(),
                                                  sWherePropios, null);
            for (int iProp = 0; iProp < vPropios.size(); iProp++) {
                CenopeRelaDatosPropios pProp =
                        (CenopeRelaDatosPropios)vPropios.get(iProp);
                CenopeRelaDatosPropios pPropNew =
                        pProp.copy();
                pPropNew.newId(object.getConnection());
                // Pointing the copy at the new id is what moves it to the new version; the
                // original rows stay attached to the old id.
                pPropNew.setIdRelaEvAct(idRelaEvActNew);
                pPropNew.insert(object.getConnection());
            }

        }
        catch (SQLException e) {

            e.printStackTrace();
            final String KEY = _KEY_DATABASE_ERROR;

            String MESSAGE =
                    String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR),
                                         e.getMessage(), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSINESS_CODE, KEY, MESSAGE);

        }
    }


    /**
     * Returns whatever executeBusiness stored on the ExecuteObject; the cast requires that object
     * to be a Result.
     */
    public Result getResult(ExecuteObject object)
            throws CenBusinessRuleException {

        Result result = (Result)object.getBusinessObject();
        return(result);

    }


}
