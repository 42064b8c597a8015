/*
 * Changes the neomante code of one unavailability record and appends copies of that record's
 * latest history rows, stamped with the current user and time. The request's type (DEGE, INGE or
 * INDINST) picks which tables are touched. executeBusinessImpl builds a header from the request
 * and connection, validates mandatory fields and dispatches to one insert method. It then commits
 * and stores the result as the business object that getResult hands back. Each insert method
 * updates the main row with the request's optimistic lock value, reads its history newest first
 * and inserts a copy with a fresh id. The DEGE path also copies detail and segment history rows.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramosCambios;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInstHistCamb;
import com.cydenex.ocen.operacion.persistence.CenopeIngeCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeIngeCambiosInc;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeModifyNeomanteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeModifyNeomanteResultDOMImpl;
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
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpeModifNeomante extends CenOpeStandardService
{
    private static final int _INPUT = 0;
    /**
     * Error code attached to every CenBusinessRuleException this service throws, whatever the
     * underlying failure was.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
    //toString

    //+------------------------------------------------------------------------+
    //|	POINT OF ENTRY AND EXIT     							  			|
    //+------------------------------------------------------------------------+

    /**
     * Invoked by the kernel service; runs the business logic of this service.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
        // All reading, writing and the commit happen inside this call; getResult only reads back
        // what it stored.
        executeBusinessImpl(object);
    }

    //executeBusiness

    /**
     * Invoked by the kernel service; returns the result stored as the
     * business object.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        // The business object is set only after a successful commit, so a failed run does not
        // store a result here.
        Result result = (Result) object.getBusinessObject();
        return result;
    }

    //getResult

    //+------------------------------------------------------------------------+
    //|				IMPLEMENTATION                                             |
    //+------------------------------------------------------------------------+
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
    {
        CenOpeModifyNeomanteRequestDOMImpl request =
                (CenOpeModifyNeomanteRequestDOMImpl) object.getRequest();
        CenOpeModifyNeomanteResultDOMImpl result = null;

        Log logInstance = Log.getInstance();

        CenOpeRqHeaderData header = null;
        ResourceBundle errorBundle = null;

        String tipoIndis = "";
        // Starts at 0 and is set to 1 only after the whole update path has run without an
        // exception, so the result reports 0 until then.
        long rs = 0;

        try
        {
            // The header wraps the request and the connection; every insert method below takes its
            // connection from it, so all writes share one transaction.
            header=new CenOpeRqHeaderData(request, object.getConnection());
            errorBundle = object.getBundle();
            header.setErrBundle(errorBundle);
            result = new CenOpeModifyNeomanteResultDOMImpl();
            result.setUser(object.getRequest().getUser());
            result.setReturn(rs);
            /* Validar campos obligatorios ***************************************************************/
            request.validateMandatoryFields();
            // Only the exact, case-sensitive values DEGE, INGE and INDINST write anything. Any
            // other value skips every write but still reaches the commit with return 1.
            tipoIndis = request.getTipoIndis();

            /* COMENZAMOS A PROCESAR SEGÚN EL TIPO DE INDISPONIBILIDAD */
            if(tipoIndis.equals("DEGE"))
            {
                /* MODIFICACIÓN DEL NEOMANTE DE UNA INDISPONIBILIDAD DEGE */
                insertDege(header, request);
            }
            else if(tipoIndis.equals("INGE"))
            {
                /* MODIFICACIÓN DEL NEOMANTE DE UNA INDISPONIBILIDAD INGE */
            	insertInge(header, request);
            }
            else if(tipoIndis.equals("INDINST"))
            {
                /* MODIFICACIÓN DEL NEOMANTE DE UNA INDISPONIBILIDAD INDINST */
            	insertIndinst(header, request);
            }

            // Reached only when the chosen branch threw nothing. The single commit makes the
            // main-row update and all history copies durable together.
            rs = 1;
            result.setReturn(rs);
            object.commit();
            object.setBusinessObject(result);
        }
        catch (BusinessRuleException ex)
        {
            // The rule's own description is used as both the key and the message of the converted
            // exception.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
                    ex.getErrorDescription(), ex.getErrorDescription());
        }
        catch (InvalidRequest e)
        {
            String key = "InvalidXMLFormat";
            // Unlike the InvalidResult case below, this message is formatted with the argument 0
            // before conversion.
            String message =
                    String_helper.format(object.getBundleValue(
                            "InvalidXMLFormat"), Integer.valueOf(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidResult e)
        {
            String key = "InvalidXMLFormat";
            String message =
                    object.getBundleValue("InvalidXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        }
        catch (MissingMandatoryFieldException e)
        {
            // Only missing-field, SQL and corrupted-register failures are logged, with a
            // timestamp, before being converted.
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                    "]: Error [" + e.toString() + "]");

            String key = "MissingMandatoryFieldInRequestXML";
            String message =
                    object.getBundleValue("MissingMandatoryFieldInRequestXML");
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidValueFormatException e)
        {
            String key = "InvalidRequestXMLFormat";
            String message =
                    object.getBundleValue("InvalidRequestXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        }
        catch (SQLException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                    "]: Error [" + e.toString() + "]");

            String key = "ErrorWhileOperatingDatabase";
            String message =
                    object.getBundleValue("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        }
        catch (GcgcCorruptedRegisterException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                    "]: Error [" + e.toString() + "]");

            String sKEY = "CorruptedRegister";
            String sMESSAGE = object.getBundleValue(sKEY);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
        }
    }
    //executeBusinessImpl

    /*
    * Modifica el neomante de una indisponibilidad DEGE y añade una copia
    * de su último cambio registrado en el histórico
    */
    private void insertDege(CenOpeRqHeaderData header, CenOpeModifyNeomanteRequestDOMImpl request)
            throws SQLException, InvalidRequest, GcgcCorruptedRegisterException
    {
        long idIndis = request.getIdIndis();
        long optimistLock = request.getOptimistLock();
        String codNeomante = request.getCodNeomante();
        String user = String.valueOf(request.getUser().getId());
        // Taken once, so the main row and every copied history row carry the same change time.
        Date date = new Date((new java.util.Date()).getTime());

        CenopeDegeCambiosDesc degeHco = null;
        CenopeDegeDescargos dege;

        // Reads the current row by id; a damaged row surfaces as GcgcCorruptedRegisterException.
        dege = CenopeDegeDescargos.read (header.getConn(),idIndis);
        dege.setFecHorActExtended(date);
        dege.setCodUsuarioAct(user);
        dege.setNeomante(codNeomante);
        // The lock value from the request, not the one just read, goes into the update, so the
        // version compared is the one the client saw.
        dege.setOptimistLock(optimistLock);
        dege.update (header.getConn());

        // Limits history to this descargo's rows whose ALTERNATIVA is null; idIndis is a long, so
        // it concatenates as plain digits.
        String szWhere = "ID_DEGE_DESCARGO = " + idIndis + " AND ALTERNATIVA IS NULL";
        List<CenopeDegeCambiosDesc> lstDegesHco  = null;
        lstDegesHco = CenopeDegeCambiosDesc.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");

        // With no matching history row, nothing is copied, and the detail and segment copies are
        // skipped as well.
        if(lstDegesHco.size() > 0)
        {
            // The descending FEC_HOR_ACT order makes index 0 the newest row. newId gives the copy
            // its own key, so insert adds a row instead of clashing with the original, and the
            // copy's lock restarts at 1.
            degeHco = lstDegesHco.get(0).copy();
            degeHco.newId (header.getConn ());
            degeHco.setFecHorActExtended(date);
            degeHco.setFecHorCambioTs(new Timestamp(date.getTime()));
            degeHco.setCodUsuarioAct(user);
            degeHco.setCodUsuCambio(user);
            degeHco.setNeomante(codNeomante);
            degeHco.setIdDegeDescargo(idIndis);
            degeHco.setOptimistLock(1);
            degeHco.insert (header.getConn());

            // Detail and segment history are copied only after a header history copy was inserted.
            searchDegeDet(idIndis, date, header,user);
        }
    }

    /**
     * Copies the newest history row of each distinct detail of one descargo, then hands the number
     * of distinct details to the segment copy.
     */
    private void searchDegeDet(long idDege, Date date, CenOpeRqHeaderData header, String user) throws SQLException
    {
        String szWhere = "ID_DEGE_DESCARGO = " + idDege;
        List<CenopeDegeCambiosDet> lstDegesDet = null;
        lstDegesDet = CenopeDegeCambiosDet.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");

        List<Long> lstDetalleDistinct = new ArrayList<Long>();
        List<CenopeDegeCambiosDet> lstDetUltimos = new ArrayList<CenopeDegeCambiosDet>();
        // Rows arrive newest first, so the first occurrence of each detail id is kept. Example:
        // detail ids 7, 7, 9 in that order keep the first 7 and the 9, giving two copies.
        for(int i = 0; i < lstDegesDet.size(); i++)
            if(!lstDetalleDistinct.contains(lstDegesDet.get(i).getIdDegeDetalle()))
            {
                lstDetalleDistinct.add(lstDegesDet.get(i).getIdDegeDetalle());
                lstDetUltimos.add(lstDegesDet.get(i));
            }

        if(lstDegesDet.size() > 0)
        {
            for(int i = 0; i < lstDetalleDistinct.size(); i++)
            {
                // lstDetUltimos and lstDetalleDistinct grow in step, so index i pairs each detail
                // id with its newest row.
                CenopeDegeCambiosDet degeDet = lstDetUltimos.get(i).copy();
                degeDet.newId (header.getConn ());
                degeDet.setOptimistLock(1);
                degeDet.setCodUsuarioAct(user);
                degeDet.setFecHorActExtended(date);
                degeDet.setFecHorCambioTs(new Timestamp(date.getTime()));
                degeDet.insert (header.getConn());
            }
        }

        // Called even when no detail rows exist; a count of 0 then makes the segment loop copy
        // nothing.
        searchDegeTramosCambios(idDege, date, header,user,lstDetalleDistinct.size());
    }

    /**
     * Copies the newest segment history rows of one descargo, taking as many as there are distinct
     * details.
     */
    private void searchDegeTramosCambios(long idDege, Date date, CenOpeRqHeaderData header, String user, int detallesSize) throws SQLException
    {
        String szWhere = "ID_DEGE_DESCARGO = " + idDege;
        List<CenopeDegeTramosCambios> lstDegesTramos = null;
        lstDegesTramos = CenopeDegeTramosCambios.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");

        if(lstDegesTramos.size() > 0)
        {
            // The count is bounded by both limits. Example: 2 details and 5 segment rows copy the
            // 2 newest rows; 3 details and 1 segment row copy just that row.
            for(int i = 0; i < detallesSize && i < lstDegesTramos.size(); i++)
            {
                CenopeDegeTramosCambios degeDet = lstDegesTramos.get(i).copy();
                degeDet.newId (header.getConn ());
                degeDet.setCodUsuAct(user);
                degeDet.setFecHorActExtended(date);
                degeDet.insert (header.getConn());
            }
        }
    }

    /*
    * Modifica el neomante de una indisponibilidad INGE y añade una copia
    * de su último cambio registrado en el histórico
    */
    private void insertInge(CenOpeRqHeaderData header, CenOpeModifyNeomanteRequestDOMImpl request)
            throws SQLException, InvalidRequest, GcgcCorruptedRegisterException
    {
        long idIndis = request.getIdIndis();
        // Will hold the id of the newest existing history row, so its detail rows can be found
        // after the copy is inserted.
        long lIdHco = 0;
        int optimistLock = request.getOptimistLock();
        String codNeomante = request.getCodNeomante();
        String user = String.valueOf(request.getUser().getId());
        Date date = new Date((new java.util.Date()).getTime());

        CenopeIngeCambiosInc ingeHco = null;
        CenopeIngeCambiosDet ingeHcoDet = null;
        CenopeIngeIncidencias inge;

        // The INGE path follows the same read, stamp and update order as the DEGE path, on the
        // incident table.
        inge = CenopeIngeIncidencias.read (header.getConn(),idIndis);
        inge.setFecHorActExtended(date);
        inge.setCodUsuarioAct(user);
        inge.setNeomante(codNeomante);
        inge.setOptimistLock(optimistLock);
        inge.update (header.getConn());

        // No ALTERNATIVA filter here; every history row of the incident is a candidate.
        String szWhere = "ID_INGE_INCIDENCIA = " + idIndis;
        List lstIngeHco  = null;
        lstIngeHco = CenopeIngeCambiosInc.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");

        if(lstIngeHco.size() > 0)
        {
            // Read from the original row, whose id is unaffected by newId on the copy. The detail
            // search below needs the old history id.
            lIdHco = ((CenopeIngeCambiosInc) lstIngeHco.get(0)).getIdIngeCambiosInc();
            ingeHco = ((CenopeIngeCambiosInc) lstIngeHco.get(0)).copy();
            ingeHco.newId (header.getConn ());
            ingeHco.setFecHorActExtended(date);
            ingeHco.setFecHorCambioTs(new Timestamp(date.getTime()));
            ingeHco.setCodUsuarioAct(user);
            ingeHco.setCodUsuCambio(user);
            ingeHco.setNeomante(codNeomante);
            ingeHco.setIdIngeIncidencia(idIndis);
            ingeHco.setOptimistLock(1);
            ingeHco.insert (header.getConn());

            String szWhereDet = "ID_INGE_CAMBIOS_INC = "+lIdHco;
            // Finds the detail rows of the old history row; the list variable is reused and the
            // search passes an empty order string.
            lstIngeHco = CenopeIngeCambiosDet.search(header.getConn(), szWhereDet, "");

            for(int i = 0 ;i < lstIngeHco.size(); i++)
            {
                ingeHcoDet = ((CenopeIngeCambiosDet) lstIngeHco.get(i)).copy();
                ingeHcoDet.newId (header.getConn ());
                // Repoints each copied detail at the new history row. The new history row was
                // inserted above, so the detail rows reference an existing id.
                ingeHcoDet.setIdIngeCambiosInc(ingeHco.getIdIngeCambiosInc());
                ingeHcoDet.setFecHorActExtended(date);
                ingeHcoDet.setFecHorCambioTs(new Timestamp(date.getTime()));
                ingeHcoDet.setCodUsuarioAct(user);
                ingeHcoDet.setOptimistLock(1);
                ingeHcoDet.insert(header.getConn());
            }
        }
    }

    /*
    * Modifica el neomante de una indisponibilidad INDINST y añade una copia
    * de su último cambio registrado en el histórico
    */
    private void insertIndinst(CenOpeRqHeaderData header, CenOpeModifyNeomanteRequestDOMImpl request)
            throws SQLException, InvalidRequest, GcgcCorruptedRegisterException
    {
        long idIndis = request.getIdIndis();
        int optimistLock = request.getOptimistLock();
        String codNeomante = request.getCodNeomante();
        String user = String.valueOf(request.getUser().getId());
        // One timestamp stamps both the updated row and its history copy.
        Date date = new Date((new java.util.Date()).getTime());

        CenopeGestIndInstHistCamb indinstHco = null;
        CenopeGestIndInst indinst;

        // INDINST keeps its main row in the instalación unavailability table and its history in a
        // separate history table.
        indinst = CenopeGestIndInst.read(header.getConn(), idIndis);
        indinst.setFecHorActExtended(date);
        indinst.setCodUsuarioAct(user);
        indinst.setNeomante(codNeomante);
        indinst.setOptimistLock(optimistLock);
        indinst.update (header.getConn());

        String szWhere = "ID_IND_INST = " + idIndis;
        List<CenopeGestIndInstHistCamb> lstIndinstHco  = null;
        lstIndinstHco = CenopeGestIndInstHistCamb.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");

        // As in the other paths, an empty history list means only the main row is updated.
        if(lstIndinstHco.size() > 0)
        {
            indinstHco = lstIndinstHco.get(0).copy();
            indinstHco.newId (header.getConn ());
            indinstHco.setFecHorActExtended(date);
            // This history type names its change-time field FecCambioTs rather than
            // FecHorCambioTs.
            indinstHco.setFecCambioTs(new Timestamp(date.getTime()));
            indinstHco.setCodUsuarioAct(user);
            // The user string was built from a numeric id, so parsing it back to long reproduces
            // that id.
            indinstHco.setCodUser(Long.parseLong(user));
            indinstHco.setNeomante(codNeomante);
            indinstHco.setIdIndInst(idIndis);
            indinstHco.setOptimistLock(1);
            indinstHco.insert (header.getConn());
        }
    }
}
