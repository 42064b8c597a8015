/*
 * Creates or updates the entity-lock row for one element, year and month, copying the event,
 * unavailability and Sfioro lock flags from the request. When the request carries a lock id, the
 * stored row is read and updated. Otherwise a new row is inserted only if the element's type code
 * equals the configured station-net code and no row yet exists for that element, year and month.
 * For any other element type nothing is written and null is returned.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeBloqEntidades;
import com.cydenex.ocen.operacion.domain.CenOpeBloqueosData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoEntidades;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

public class CenOpeBloqueoEntidadesHelper {


    /**
     * 
     * Save the entity locking
     * @param rqBloqData CenOpeBloqueosData
     * @param object ExecuteObject
     * @return the saved entity locking, or null if the element is not a station
     * 
     * @throws InvalidRequest
     * @throws BusinessRuleException
     * @throws InvalidResult
     * @throws CenBusinessRuleException
     * @throws SQLException 
     * @throws GcgcCorruptedRegisterException 
     */
    public static CenopeBloqueoEntidades insertUpdateBloqueoEntidad(final CenOpeBloqueosData rqBloqData,
                                            final ExecuteObject object)
                                            throws InvalidRequest, BusinessRuleException, InvalidResult, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
        // Name of the CenOpeBloqEntidades class, written as the update program on every save.
        String STR_PROGRAM = CenOpeBloqEntidades.class.getName();
    	List vList = null;
    	boolean boInsert = true;
        boolean boBloqEntidades = true;
        CenopeBloqueoEntidades pCenopeBloqueoEntidades = null;
        CenbdeElementos pElem = null;
        
        // An existing lock id selects the update path, and the element type is not checked there,
        // so an existing row is updated whatever its element's type.
        if (!rqBloqData.isNullIdCenopeBloqueoEntidades()) {
            pCenopeBloqueoEntidades = CenopeBloqueoEntidades.read(object.getConnection(),
                    rqBloqData.getIdCenopeBloqueoEntidades());
            boInsert = false;
        }   else {
            pElem = CenbdeElementos.read(object.getConnection(), rqBloqData.getIdSecuencialElementos());
            // New rows are created only for elements whose type code equals the configured
            // station-net code; any other type leaves the lock object null.
            if (pElem.getCodTipoElemento().equals(CenOpeShared.getCodStationNet())) {
            	vList = CenopeBloqueoEntidades.search(object.getConnection(), " ID_SECUENCIAL_ELEMENTOS = " + rqBloqData.getIdSecuencialElementos() + 
                    												   " AND ANO = " + rqBloqData.getAnno() +
                    												   " AND MES = " + rqBloqData.getMes(), "");
                // At most one lock row per element, year and month: finding one makes the insert
                // fail with a business-rule exception instead of creating a second row.
                if (!vList.isEmpty())
                    throw CenOpeTreatExceptions.getBusinessRuleException(new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BLOQUEO_ENTIDADES"), object.getBundle());
                pCenopeBloqueoEntidades = new CenopeBloqueoEntidades();
            }   else {
                boBloqEntidades = false;
            }
        }
        if (boBloqEntidades) {
            pCenopeBloqueoEntidades.setIdSecuencialElementos(rqBloqData.getIdSecuencialElementos());
            pCenopeBloqueoEntidades.setAno(rqBloqData.getAnno());
            pCenopeBloqueoEntidades.setMes(rqBloqData.getMes());
            pCenopeBloqueoEntidades.setBloqEvento(rqBloqData.getBloqEvento());
            pCenopeBloqueoEntidades.setBloqIndisp(rqBloqData.getBloqIndisp());
            pCenopeBloqueoEntidades.setBloqSfioro(rqBloqData.getBloqSfioro());
            
            // Audit fields are refreshed on both paths with the requesting user's id and the
            // current time.
            pCenopeBloqueoEntidades.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
            pCenopeBloqueoEntidades.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pCenopeBloqueoEntidades.setUpdateProgram(STR_PROGRAM);

            // Only inserts set the creation date and draw a new id before inserting; updates carry
            // the optimistic-lock value sent in the request.
            if (boInsert) {
                pCenopeBloqueoEntidades.setCreateDateExtended(new Date(new java.util.Date().getTime()));
                pCenopeBloqueoEntidades.newId(object.getConnection());
                pCenopeBloqueoEntidades.insert(object.getConnection());
            }  else {
                pCenopeBloqueoEntidades.setOptimistLock(rqBloqData.getOptLockEntidad());
                pCenopeBloqueoEntidades.update(object.getConnection());
            }
        }
        // Null when no id was given and the element was not of the station-net type.
        return pCenopeBloqueoEntidades;
    }    

}
