/*
 * Updates one work permit type and replaces its whole list of actions in one transaction.
 * executeBusiness casts the request, takes the action list and delegates to
 * modificarTipoPermisoTrabajo. That method validates mandatory fields, updates the type row with
 * the request's fields and optimistic lock, deletes every existing action row, inserts one row per
 * requested item and commits. Checked failures become CenBusinessRuleException with code -100. A
 * finally block always rolls back the connection, which undoes the work when an exception stopped
 * it before the commit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermiso;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermisoAcc;
import com.cydenex.ocen.operacion.servlets.CenOpeModifTipoPermisoTrabajoInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeModifTipoPermisoTrabajoOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeModifTipoPermisoTrabajoInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeModifTipoPermisoTrabajoOutResult;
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

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

/**
 * <p>Servicio que modifica un tipo de permiso de trabajo.</p>
 *
 */
public class CenOpeModifTipoPermisoTrabajo extends CenOpeStandardService {

    /**
     * toString: used to dump the entire object.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Fetches the action list from the request before the worker validates mandatory fields, then
     * stores the worker's result for getResult.
     */
    protected void executeBusiness(ExecuteObject object) throws
            CenBusinessRuleException {
        CenOpeModifTipoPermisoTrabajoInRequestDOMImpl rq = null;
        CenOpeModifTipoPermisoTrabajoOutResultDOMImpl rs = null;
        ICenOpeModifTipoPermisoTrabajoInRequest.Data.ListadoAcciones listado = null;

        Connection conn = object.getConnection();
        try {
            rq = (CenOpeModifTipoPermisoTrabajoInRequestDOMImpl) object.
                    getRequest();
            rs = new CenOpeModifTipoPermisoTrabajoOutResultDOMImpl();
            listado = rq.getData().getListadoAcciones();

            // The worker commits on success, so the result is stored only for a run whose changes
            // are already durable.
            rs = modificarTipoPermisoTrabajo(object, listado, conn);
            object.setBusinessObject(rs);
        }
        catch (SQLException e) {

            // Any database failure, in the update, deletes or inserts, is reported under this one
            // key, formatted with argument 0.
            String CADERROR = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(object.getBundleValue(
                    "ErrorWhileExecutingMethod"), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, CADERROR, MESSAGE);
        }
        catch (BusinessRuleException e) {
            throw new CenBusinessRuleException(-100,
                                               e.getErrorDescription(), e.
                                               getErrorDescription());
        }
        catch (InvalidResult e) {
            String CADERROR = "InvalidXMLFormat";
            // Only the InvalidResult case formats the message with 1; the request-side XML errors
            // below use 0.
            String MESSAGE =
                    String_helper.format(object.getBundleValue("InvalidXMLFormat"),
                                         new Integer(1));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, CADERROR, MESSAGE);
        }
        catch (InvalidRequest e) {
            String CADERROR = "InvalidXMLFormat";
            String MESSAGE =
                    String_helper.format(object.getBundleValue("InvalidXMLFormat"),
                                         new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, CADERROR, MESSAGE);
        }
        catch (GcgcCorruptedRegisterException e) {
            String CADERROR = "CorruptedRegister";
            String MESSAGE = String_helper.format(object.getBundleValue(
                    "CorruptedRegister"), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, CADERROR, MESSAGE);
        }
        catch (MissingMandatoryFieldException e) {
            // Missing fields and badly formatted values are reported under the same XML-format key
            // as an invalid request.
            String CADERROR = "InvalidXMLFormat";
            String MESSAGE =
                    String_helper.format(object.getBundleValue("InvalidXMLFormat"),
                                         new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, CADERROR, MESSAGE);
        }
        catch (InvalidValueFormatException e) {
            String CADERROR = "InvalidXMLFormat";
            String MESSAGE =
                    String_helper.format(object.getBundleValue("InvalidXMLFormat"),
                                         new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, CADERROR, MESSAGE);
        }

        finally
        {

            try
            {
                if(conn!=null)
                {
                    // Runs on success too; after the worker's commit nothing is pending, so only
                    // an interrupted run is undone. Clearing conn affects only this local
                    // variable.
                    conn.rollback();
                    conn=null;
                }
            }
            catch(SQLException e1)
            {
                // A rollback failure is printed and swallowed, so it does not replace an exception
                // already being thrown.
                e1.printStackTrace();
            }
        }

    }
    // executeBusiness

    protected Result getResult(ExecuteObject object) throws
            CenBusinessRuleException {
        // Returns the result stored by executeBusiness; nothing is stored here when that call
        // failed.
        ICenOpeModifTipoPermisoTrabajoOutResult res = null;
        res = (ICenOpeModifTipoPermisoTrabajoOutResult)
              object.getBusinessObject();

        return res;
    }

    // getResult


    /**
     * Método principal encargado de llevar a cabo el proceso de modificar
     * tipo de permiso de trabajo.
     * @param object ExecuteObject
     * @return OutResultDOMImpl
     */
    protected CenOpeModifTipoPermisoTrabajoOutResultDOMImpl modificarTipoPermisoTrabajo
            (ExecuteObject object,
             ICenOpeModifTipoPermisoTrabajoInRequest.Data.ListadoAcciones listado,
             Connection _conn)
            throws InvalidResult, InvalidRequest,
            SQLException, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException,
            CenBusinessRuleException {
        CenOpeModifTipoPermisoTrabajoInRequestDOMImpl request = (
                CenOpeModifTipoPermisoTrabajoInRequestDOMImpl) object.
                getRequest();
        // Validation runs before any write, so a request with missing fields changes nothing.
        request.validateMandatoryFields();
        //se valida que los parametros de entrada cumplan el formato establecido
        CenOpeModifTipoPermisoTrabajoOutResultDOMImpl res = null;
        ICenOpeModifTipoPermisoTrabajoInRequest.Data.ListadoAcciones.ItemAccion
                item = null;
        ICenOpeModifTipoPermisoTrabajoInRequest.Data data = null;
        data = request.getData();

        /*---Inicializar resultado.-*/
        res = new CenOpeModifTipoPermisoTrabajoOutResultDOMImpl();

        /*--- 1.-Actualizar el TIPO PERMISO ---*/
        CenopePetrTipoPermiso objCenopePetrTipoPermiso = CenopePetrTipoPermiso.
                read(_conn, data.getIdTipoPermiso());

        // Overwrites the type's name, description, code and danger flag with the request's values.
        objCenopePetrTipoPermiso.setTipoPermiso(data.getTipoPermiso());
        objCenopePetrTipoPermiso.setDesTipo(data.getDescripcionPermiso());
        objCenopePetrTipoPermiso.setCodTipoPer(data.getCodigoPermiso());
        objCenopePetrTipoPermiso.setPeligro(data.getSePeligro());
        objCenopePetrTipoPermiso.setFecHorActExtended(new Date(new java.util.Date().
                getTime()));
        // Records this service's class name as the program that made the change.
        objCenopePetrTipoPermiso.setProgramaAct(this.getClass().getName());
        objCenopePetrTipoPermiso.setCodUsuarioAct(new Long(object.getRequest().
                getUser().getId()).toString());
        // The request's lock value, not the one just read, is sent with the update, so the version
        // compared is the one the client saw.
        objCenopePetrTipoPermiso.setOptimistLock(data.getOptimistLock());
        objCenopePetrTipoPermiso.update(_conn);
        /*--- 2.-Vaciar lista acciones del permiso ---*/
        CenopePetrTipoPermisoAcc objCenopePetrPermisoAccion = null;
        // Delete-then-insert replaces the list: every action not sent in this request is removed,
        // whatever it held before.
        List arrActions = CenopePetrTipoPermisoAcc.search(_conn,
                "ID_TIPO_PER = " + data.getIdTipoPermiso().longValue(), "");
        final int TAM_ARRAY = arrActions.size();
        for (int i = 0; i < TAM_ARRAY; i++) {
            objCenopePetrPermisoAccion = (CenopePetrTipoPermisoAcc) arrActions.
                         get(i);
            objCenopePetrPermisoAccion.delete(_conn);
        }

        /*--- 3.-Insertar nueva lista de acciones ---*/
        final int NUMEROITEMS = listado.getItemAccionCount();
        // With zero items, the type keeps no actions at all and the result's type id stays unset.
        if (NUMEROITEMS > 0) {
            for (int i = 0; i < NUMEROITEMS; i++) {
                item = listado.getItemAccion(i);
                objCenopePetrPermisoAccion = new CenopePetrTipoPermisoAcc();
                objCenopePetrPermisoAccion.setIdTipoPer(
                        objCenopePetrTipoPermiso.getIdTipoPer());
                // Each item's own order value is stored as sent; the code does not renumber or
                // check it.
                objCenopePetrPermisoAccion.setOrden(item.getOrden());
                objCenopePetrPermisoAccion.setIdAccion(new Long(item.
                        getCodigoAccion()));
                                objCenopePetrPermisoAccion.setFecHorCreacionExtended(new
                        Date(new java.util.Date().getTime()));
                // Creation and update times are set from separate clock reads, so they can differ
                // slightly.
                objCenopePetrPermisoAccion.setFecHorActExtended(new
                        Date(new java.util.Date().getTime()));
                objCenopePetrPermisoAccion.setProgramaAct(this.getClass().
                        getName());
                objCenopePetrPermisoAccion.setCodUsuarioAct(new Long(object.
                        getRequest().
                        getUser().getId()).toString());
                objCenopePetrPermisoAccion.insert(_conn);
            }
            // The type id goes into the result only when at least one action was inserted.
            res.setCenOpeTipoPermisoId(objCenopePetrTipoPermiso.getIdTipoPer());
        }

            /*--- GRABAR TODOS LOS CAMBIOS ---*/
            _conn.commit();

        // Returned after the commit, so all changes are durable by now; the rollback in
        // executeBusiness then has nothing pending.
        return res;
    }


}
