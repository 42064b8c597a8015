/*
 * Carries one row linking an action group entry to an action, with the affected equipment code,
 * order number, audit fields and optimistic lock value. Every column has a value plus a Null flag
 * and a Modified flag: setters mark the column modified and not null, while setNull methods clear
 * the value and mark it both modified and null. Each constructor copies only the fields its
 * request record supplies, so the Modified flags show which columns that request provided. The
 * validate methods check the fields an insert or delete needs and throw rather than return false.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeinAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinChgOrdAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescModifRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.ResourceBundle;


public class CenOpeDeinAgrAccData
{

	
	private long idDeinAgrAcc;
	
	/**
	 * The Null and Modified flags follow this same pattern for every column below; the long value
	 * alone cannot tell an unset field from a stored zero.
	 */
	private boolean idDeinAgrAccNull = false;
	
	private boolean idDeinAgrAccModified = false;
	
	private long idAgrAcc;
	
	private boolean idAgrAccNull = false;
	
	private boolean idAgrAccModified = false;
	
	private long idAccion;
	
	private boolean idAccionNull = false;
	
	private boolean idAccionModified = false;
	
	private String codEquipoAfectado;
	
	private boolean codEquipoAfectadoNull = false;
	
	private boolean codEquipoAfectadoModified = false;
	
	private long numOrden;
	
	private boolean numOrdenNull = false;
	
	private boolean numOrdenModified = false;
	
	private String codUsuarioAct;
	
	private boolean codUsuarioActNull = false;
	
	private boolean codUsuarioActModified = false;
	
	private java.sql.Date fecHorAct;
	
	private boolean fecHorActNull = false;
	
	private boolean fecHorActModified = false;
	
	private long optimistLock;
	
	private boolean optimistLockNull = false;
	
	private boolean optimistLockModified = false;
	

	public CenOpeDeinAgrAccData()
	{		
	}
	
	/**
	 * Fills group, action, equipment and order from a list entry, but no row id or lock value.
	 */
	public CenOpeDeinAgrAccData(ICenOpeDeinAccAsocRequest.AccAsocLista.AccReg _accReg) throws InvalidRequest
	{
		setIdAgrAcc(_accReg.getIdAgrAcc());
		setIdAccion(_accReg.getIdAccion());
		setCodEquipoAfectado(_accReg.getCodEquipoAfectado());
		setNumOrden(_accReg.getNumOrden());
	}

	
	/**
	 * Holds only the row id and lock value, the two fields validateDelete checks.
	 */
	public CenOpeDeinAgrAccData(ICenOpeDeinAccAsocRequest.AccDelLista.AccReg _accReg) throws InvalidRequest
	{
		setIdDeinAgrAcc(_accReg.getIdDeinAgrAcc());
		setOptimistLock(_accReg.getOptimistLock());
	}

	/**
	 * Leaves numOrden unset, so validateInsert throws on such an object until setNumOrden is
	 * called.
	 */
	public CenOpeDeinAgrAccData(ICenOpeDeinInsertAccAsocRequest.AccAsocInsertList.AccAsocInsertReg _insertAccAsocReg) throws InvalidRequest
	{
		setIdAgrAcc(_insertAccAsocReg.getIdAgrAcc());
		setIdAccion(_insertAccAsocReg.getIdAccion());
		setCodEquipoAfectado(_insertAccAsocReg.getCodEquipoAfectado());		
	}	

	public CenOpeDeinAgrAccData(ICenOpeDeinModAccAsocRequest.AccAsocModList.AccAsocModReg _modAccAsocReg) throws InvalidRequest
	{
		setIdDeinAgrAcc(_modAccAsocReg.getIdDeinAgrAcc());
		setIdAccion(_modAccAsocReg.getIdAccion());
		setCodEquipoAfectado(_modAccAsocReg.getCodEquipoAfectado());
		setOptimistLock(_modAccAsocReg.getOptimistLock());		
	}	
	
	public CenOpeDeinAgrAccData(ICenOpeDeinDeleteAccAsocRequest.AccAsocDeleteList.AccAsocDeleteReg _deleteAccAsocReg) throws InvalidRequest
	{
		setIdAgrAcc(_deleteAccAsocReg.getIdAgrAcc());
		setIdDeinAgrAcc(_deleteAccAsocReg.getIdDeinAgrAcc());
		setOptimistLock(_deleteAccAsocReg.getOptimistLock());	
	}
	
	/**
	 * Records the new order position together with the row id and lock of the row being moved.
	 */
	public CenOpeDeinAgrAccData(ICenOpeDeinChgOrdAccAsocRequest.AccAsocChgOrdList.AccAsocChgOrdReg _chgOrdAccAsocReg) throws InvalidRequest
	{
		setIdDeinAgrAcc(_chgOrdAccAsocReg.getIdDeinAgrAcc());
		setOptimistLock(_chgOrdAccAsocReg.getOptimistLock());
		setNumOrden(_chgOrdAccAsocReg.getNumOrdenNew());	
	}
	
	/**
	 * The group id is passed in separately; the record supplies action, equipment and order.
	 */
	public CenOpeDeinAgrAccData(ICenOpeDeinTiposDescInsertRequest.NodoDatos.ListaAcciones.Reg agrAccData, long lIdAgrAcc) throws InvalidRequest
	{
		setIdAccion(agrAccData.getIdAccion());
		setCodEquipoAfectado(agrAccData.getCodEquipoAfectado());
		setNumOrden(agrAccData.getNumOrden());
		setIdAgrAcc(lIdAgrAcc);
	}

	/**
	 * Null or zero values count as absent and become explicit nulls: an id of 0 calls
	 * setNullIdDeinAgrAcc, leaving idDeinAgrAccNull true. The equipment code is nulled only when
	 * missing, so an empty string is kept as a value.
	 */
	public CenOpeDeinAgrAccData(ICenOpeDeinTiposDescModifRequest.NodoDatos.AgrAcciones.Accion agrAccData) throws InvalidRequest
	{
		if (agrAccData.getIdDeinAgrAcc()!=null && agrAccData.getIdDeinAgrAcc().longValue()!=0)
			setIdDeinAgrAcc(agrAccData.getIdDeinAgrAcc());
		else
			setNullIdDeinAgrAcc();
		
		if (agrAccData.getIdAccion()!=null && agrAccData.getIdAccion().longValue()!=0)
			setIdAccion(agrAccData.getIdAccion());
		else
			setNullIdAccion();
		
		if (agrAccData.getCodEquipoAfectado()!=null)
			setCodEquipoAfectado(agrAccData.getCodEquipoAfectado());
		else
			setNullCodEquipoAfectado();
		
		if (agrAccData.getNumOrden()!=null && agrAccData.getNumOrden().longValue()!=0)
			setNumOrden(agrAccData.getNumOrden());
		else
			setNullNumOrden();
		
		if (agrAccData.getOptimistLock()!=null && agrAccData.getOptimistLock().longValue()!=0)
			setOptimistLock(agrAccData.getOptimistLock());
		else
			setNullOptimistLock();		
	}	


	public long getIdAgrAcc()
	{
		return this.idAgrAcc;
	}
		
	public void setIdAgrAcc(long _idAgrAcc)
	{
		this.idAgrAcc=_idAgrAcc;
		
		this.idAgrAccModified=true;
		
		this.idAgrAccNull=false;
	}
		
	public void setNullIdAgrAcc()
	{
		this.idAgrAcc=0;
		
		this.idAgrAccModified=true;
		
		this.idAgrAccNull=true;
	}
		

	public long getIdDeinAgrAcc()
	{
		return this.idDeinAgrAcc;
	}
		
	public void setIdDeinAgrAcc(long _idDeinAgrAcc)
	{
		this.idDeinAgrAcc=_idDeinAgrAcc;
		
		this.idDeinAgrAccModified=true;
		
		this.idDeinAgrAccNull=false;
	}
		
	public void setNullIdDeinAgrAcc()
	{
		this.idDeinAgrAcc=0;
		
		this.idDeinAgrAccModified=true;
		
		this.idDeinAgrAccNull=true;
	}
		

	public long getIdAccion()
	{
		return this.idAccion;
	}
		
	public void setIdAccion(long _idAccion)
	{
		this.idAccion=_idAccion;
		
		this.idAccionModified=true;
		
		this.idAccionNull=false;
	}
		
	public void setNullIdAccion()
	{
		this.idAccion=0;
		
		this.idAccionModified=true;
		
		this.idAccionNull=true;
	}
		
	
	/**
	 * Returns an empty string both for a null field and for the literal text "null", so the result
	 * cannot tell a missing code from an empty one.
	 */
	public String getCodEquipoAfectado()
	{
		if(codEquipoAfectado == null){
			return "";
		}
		if(codEquipoAfectado.compareTo("null") == 0){
			return "";
		}
		return this.codEquipoAfectado;
	}
		
	public void setCodEquipoAfectado(String _codEquipoAfectado)
	{
		this.codEquipoAfectado=_codEquipoAfectado;
		
		this.codEquipoAfectadoModified=true;
		
		this.codEquipoAfectadoNull=false;
	}
		
	public void setNullCodEquipoAfectado()
	{
		this.codEquipoAfectado=null;
		
		this.codEquipoAfectadoModified=true;
		
		this.codEquipoAfectadoNull=true;
	}
		

	public long getNumOrden()
	{
		return this.numOrden;
	}
		
	public void setNumOrden(long _numOrden)
	{
		this.numOrden=_numOrden;
		
		this.numOrdenModified=true;
		
		this.numOrdenNull=false;
	}
		
	public void setNullNumOrden()
	{
		this.numOrden=0;
		
		this.numOrdenModified=true;
		
		this.numOrdenNull=true;
	}
		
	
	/**
	 * The same empty-string rule applies to the user code.
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct == null){
			return "";
		}
		if(codUsuarioAct.compareTo("null") == 0){
			return "";
		}
		return this.codUsuarioAct;
	}
		
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct=_codUsuarioAct;
		
		this.codUsuarioActModified=true;
		
		this.codUsuarioActNull=false;
	}
		
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct=null;
		
		this.codUsuarioActModified=true;
		
		this.codUsuarioActNull=true;
	}
		
	public java.sql.Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		// The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, while
		// setFecHorActExtended stores it exactly as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		
		this.fecHorActModified=true;
		
		this.fecHorActNull=false;
	}
	
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct=_fecHorAct;
		
		this.fecHorActModified=true;
		
		this.fecHorActNull=false;
	}
		
	public void setNullFecHorAct()
	{
		this.fecHorAct=null;
		
		this.fecHorActModified=true;
		
		this.fecHorActNull=true;
	}
		

	public long getOptimistLock()
	{
		return this.optimistLock;
	}
		
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock=_optimistLock;
		
		this.optimistLockModified=true;
		
		this.optimistLockNull=false;
	}
		
	public void setNullOptimistLock()
	{
		this.optimistLock=0;
		
		this.optimistLockModified=true;
		
		this.optimistLockNull=true;
	}
		
    /**
     * Reads the raw fields, so a code of "" or "null" passes the non-null check; any id or order
     * number that is zero or negative throws BusinessRuleException with code -100 and the
     * MissingMandatoryFieldInRequestXML message.
     */
    public boolean validateInsert(ResourceBundle errorBundle) throws BusinessRuleException
	{
        boolean booRet=false;
    	new CenOpeDeinHelper();
    	
    	// Example: idAgrAcc 5, idAccion 7, code "E1" and numOrden 0 fails, because the order must
    	// be positive.
    	if((this.idAgrAcc > 0 && this.idAccion >0 ) && this.codEquipoAfectado != null && this.numOrden>0) {
    	   booRet=true;
    	} else {
	       throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);
    	}
		
		return booRet;
	}
     
    
    
    /**
     * Requires only a positive row id and a positive lock value; idAgrAcc is not checked, so an
     * object from the delete-list constructor passes once those two are set.
     */
    public boolean validateDelete(ResourceBundle errorBundle) throws BusinessRuleException
   	{
           boolean booRet=false;
       	new CenOpeDeinHelper();
       	
       	if((this.idDeinAgrAcc > 0 && this.optimistLock>0) ) {
       	   booRet=true;
       	} else {
   	       throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);
       	}
   		
   		return booRet;
   	}
     
     

}
