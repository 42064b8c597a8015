package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramosCambios;
import com.cydenex.ocen.operacion.servlets.CenOpeModifCodIntCodClassXmRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeModifCodIntCodClassXmResultDOMImpl;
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

/**
 * Service that sets or clears the internal code and the XM classification of one DEGE_DESCARGO
 * row, then adds matching history copies to the change tables, all within one commit.
 */
public class CenOpeModifCodIntCodClassXm extends CenOpeStandardService  
{                 
	private static final int    _INPUT               = 0;
	private static final int _ERROR_BUSSINES_CODE = -100;

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	} 
    
	/**
	 * <code>executeBusiness</code> realiza el proceso de lógica de negocios del servicio.
	 * <BR><B>Precondiciones</B> No hay precondiciones de entrada para este método.
	 * <BR><B>Postcondiciones</B> El objeto de negocio, con el resultado 
	 *       CenOpeModifCodIntCodClassXmResultDOMImpl, se coloca en el objeto que se recibe como 
	 *       parámetro, a través de su método setBusinessObject.
	 *       También cambios a la base de datos, pues se ejecuta <code>commit()</code>
	 *       indicando cambios permanentes.
	 * @param objToExecute Objeto que provee los datos para la ejecución.
	 */
	public void executeBusiness(ExecuteObject objToExecute)    
		throws CenBusinessRuleException  
	{  
		executeBusinessImpl( objToExecute);
	}    

	/**
	 * <code>getResult</code> y obtiene el resultado de la ejecucion de la lógica de negocios del 
	 * servicio. En este caso, el resultado se obtiene del BusinessObject que se encuela 
	 * en en ExecuteObject.
	 * <BR><B>Precondiciones</B> No hay precondiciones de entrada para este método.
	 * <BR><B>Postcondiciones</B> No se efectúan cambios al objeto ExecuteObject que sirve de 
	 *     parámetro.
	 * @param objToResult objeto con la información para composición
	 * @return Result
	 */
	public Result getResult(ExecuteObject objToResult)    
		throws CenBusinessRuleException  
	{  
	// aqui se carga la definicion que toma del parametro y debe entregar como resultado.
	Result result = (Result)objToResult.getBusinessObject();
    
	return(result);
	}
                  
	/**
	 * <code>executeBusinessImpl</code> realiza el proceso de ejecución de lógica de negocios.       
	 * <BR><B>Precondiciones</B> El objeto de entrada, ExecuteObject, tiene una conexión de BD válida, 
	 *    tiene el objeto con los datos del requerimiento, y tiene la referencia al usuario para el 
	 *    que se va a hacer el proceso.
	 * <BR><B>Postcondiciones</B> El objeto de negocio, con el resultado 
	 *   CenOpeModifCodIntCodClassXmResultDOMImpl, se coloca en el objeto que se recibe como 
	 *   parámetro, a través del metodo setBusinessObject.
	 * También cambios a la base de datos, pues se ejecuta <code>commit()</code>
	 *  indicando cambios permanentes.
	 * @param objToExecute
	 */
	private void executeBusinessImpl(ExecuteObject objToExecute)throws CenBusinessRuleException
	{        
		// The request must be of this service's DOM type; any other type fails this cast before
		// the try block is entered.
		CenOpeModifCodIntCodClassXmRequestDOMImpl rq = (CenOpeModifCodIntCodClassXmRequestDOMImpl)objToExecute.getRequest();
		CenOpeModifCodIntCodClassXmResultDOMImpl result = null;
		Log log = Log.getInstance();		
		CenOpeRqHeaderData header = null;
		ResourceBundle bundle = null;		
		long rs=0;
		
		try			
		{				
			header = new CenOpeRqHeaderData(rq,objToExecute.getConnection());
			bundle = objToExecute.getBundle();
			header.setErrBundle(bundle);				
			result = new	CenOpeModifCodIntCodClassXmResultDOMImpl();
			result.setUser((objToExecute.getRequest().getUser()));
			// Return stays 0 unless modifyDege finishes; it becomes 1 only right before the
			// commit.
			result.setReturn(rs);				
			
			// Validation runs before any read or write, so a request with a missing field leaves
			// the database untouched.
			rq.validateMandatoryFields();
						
			modifyDege(header,rq);
						
			rs=1;
			result.setReturn(rs);
			// Commit happens before the result is stored, so a failed commit leaves no business
			// object for getResult.
			objToExecute.commit();
			
			objToExecute.setBusinessObject(result);			
		}
		catch (BusinessRuleException be)
		{
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,be.getErrorDescription(), be.getErrorDescription());
		}
		catch(InvalidRequest ir)
		{
			String key = "InvalidXMLFormat";
			String message = String_helper.format(objToExecute.getBundleValue(key),Integer.valueOf(0));
			throw Exception_helper.convertToCenBusinessRuleException(ir,_ERROR_BUSSINES_CODE,key, message);
		}
		catch( InvalidResult ir )
		{
			String key = "InvalidXMLFormat";
			String message = objToExecute.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(ir,_ERROR_BUSSINES_CODE,key, message);
		}
		catch(MissingMandatoryFieldException mmf)
		{
			log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+mmf.toString()+"]");
			String key = "MissingMandatoryFieldInRequestXML";
			String message = objToExecute.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(mmf,_ERROR_BUSSINES_CODE,key, message);
		}
		catch(InvalidValueFormatException ivv)
		{
			String key = "InvalidRequestXMLFormat";
			String message = objToExecute.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(ivv,_ERROR_BUSSINES_CODE,key, message);
		}
		catch(SQLException sqle)
		{
			log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+sqle.toString()+"]");
			String key = "ErrorWhileOperatingDatabase";
			String message = objToExecute.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(sqle,_ERROR_BUSSINES_CODE,key, message);
		}
		catch(GcgcCorruptedRegisterException gcgce)
		{
			log.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+gcgce.toString()+"]");
			String sKEY = "CorruptedRegister";
	        String sMESSAGE = objToExecute.getBundleValue(sKEY);
	        throw Exception_helper.convertToCenBusinessRuleException(gcgce, _ERROR_BUSSINES_CODE,sKEY, sMESSAGE);
		}
	}
	
	/**
	 * Updates the descargo and, only when it already has a change history without alternative,
	 * appends a new history row plus detail and tramo copies. Every row written shares one date
	 * and one user.
	 */
	private void modifyDege(CenOpeRqHeaderData header,CenOpeModifCodIntCodClassXmRequestDOMImpl rq) throws SQLException,InvalidRequest,GcgcCorruptedRegisterException
	{
		long idIndis	= rq.getIdIndis();
		long optimistLock = rq.getOptimistLock();
		String user = String.valueOf(rq.getUser().getId());
		// One instant for every row written in this call; the Timestamp values below are built
		// from the same milliseconds.
		java.sql.Date date = new java.sql.Date((new java.util.Date()).getTime());
				
		// Update de DEGE_DESCARGO
		
		CenopeDegeDescargos dege = CenopeDegeDescargos.read(header.getConn(), idIndis);
		dege.setFecHorActExtended(date);
		dege.setCodUsuarioAct(user);
		
		// A null code in the request clears the column rather than keeping the stored value; the
		// classification below follows the same rule.
		if (rq.getCodInterno() == null)
			dege.setNullCodInterno();
		else
			dege.setCodInterno(rq.getCodInterno());
		
		if (rq.getCodClasificacionXm() == null)
			dege.setNullCodClasificacionXm();
		else
			dege.setCodClasificacionXm(rq.getCodClasificacionXm());
			
		// The lock value comes from the request, not from the row just read.
		dege.setOptimistLock(optimistLock);
		dege.update(header.getConn());		
		
		// Buscar y generar copia en DEGE_CAMBIOS_DESC
		
		CenopeDegeCambiosDesc degeHco = null;
		// idIndis is a long, so the concatenation yields a plain numeric predicate.
		String szWhere = "ID_DEGE_DESCARGO = " + idIndis+" AND ALTERNATIVA IS NULL";
		List<CenopeDegeCambiosDesc> lstDegesHco = CenopeDegeCambiosDesc.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");
		
		// With no prior history row nothing is copied, and the detail and tramo copies are skipped
		// as well.
		if ( lstDegesHco.size() > 0 )
		{
			// Index 0 is the most recent history row given the FEC_HOR_ACT DESC order. The copy
			// gets a fresh id and the codes just written to the descargo.
			degeHco = (lstDegesHco.get(0)).copy();
			degeHco.newId(header.getConn());
			degeHco.setFecHorActExtended(date);
			degeHco.setFecHorCambioTs(new Timestamp(date.getTime()));
			degeHco.setCodUsuarioAct(user);
			degeHco.setCodUsuCambio(user);
			
			if (rq.getCodInterno() == null)
				degeHco.setNullCodInterno();
			else
				degeHco.setCodInterno(rq.getCodInterno());
			
			if (rq.getCodClasificacionXm() == null)
				degeHco.setNullCodClasificacionXm();
			else
				degeHco.setCodClasificacionXm(rq.getCodClasificacionXm());		
			
			degeHco.setIdDegeDescargo(idIndis);
			// History copies always start with lock 1, whatever the source row held.
			degeHco.setOptimistLock(1);
			degeHco.insert(header.getConn());
			
			searchDegeDet(idIndis,date,header,user);
		}
	}
	
	// Buscar y generar copia en DEGE_CAMBIOS_DET
	
	private void searchDegeDet(long idDege,Date date,CenOpeRqHeaderData header,String user) throws SQLException
	{
		// Copies the newest row of each distinct IdDegeDetalle of the descargo. For example, rows
		// for details A, A, B, newest first, copy the first A and the B.
		String szWhere = "ID_DEGE_DESCARGO = " + idDege;
		List<CenopeDegeCambiosDet> lstDegesDet = CenopeDegeCambiosDet.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");
		List<Long> lstDetalleDistinct = new ArrayList<Long>();
		List<CenopeDegeCambiosDet> lstDetUltimos = new ArrayList<CenopeDegeCambiosDet>();
		
		CenopeDegeCambiosDet degeDet;
		
		// Distinct ids keep their order of first appearance, newest first.
		for(int i=0;i<lstDegesDet.size();i++)
		{	
			if (!lstDetalleDistinct.contains(lstDegesDet.get(i).getIdDegeDetalle()))
			{
				lstDetalleDistinct.add(lstDegesDet.get(i).getIdDegeDetalle());		
				lstDetUltimos.add(lstDegesDet.get(i));
			}
		}
		
		if ( lstDegesDet.size() > 0 )
		{
			// Copia el registro más reciente de cada detalle distinto
			
			for(int i=0;i<lstDetalleDistinct.size();i++)				
			{
				degeDet = (lstDetUltimos.get(i)).copy();
				degeDet.newId(header.getConn());					
				degeDet.setOptimistLock(1);
				degeDet.setCodUsuarioAct(user);
				degeDet.setFecHorActExtended(date);
				degeDet.setFecHorCambioTs(new Timestamp(date.getTime()));
				degeDet.insert(header.getConn());	
			}
		}				
		// Called even when there are no detail rows; a count of 0 then copies no tramos.
		searchDegeTramosCambios(idDege,date,header,user,lstDetalleDistinct.size());
	}
	
	/**
	 * Copies the newest detallesSize tramo rows. Unlike the detail copies, the lock and change
	 * timestamp are left as copied; only the id, user and update date change.
	 */
	private void searchDegeTramosCambios(long idDege,Date date,CenOpeRqHeaderData header,String user,int detallesSize) throws SQLException
	{
		String szWhere = "ID_DEGE_DESCARGO = " + idDege;
		List<CenopeDegeTramosCambios> lstDegesTramos = CenopeDegeTramosCambios.search(header.getConn(), szWhere, "FEC_HOR_ACT DESC");
		CenopeDegeTramosCambios degeDet;
		
		if ( lstDegesTramos.size() > 0 )
		{			
			for(int i=0;i<detallesSize && i<lstDegesTramos.size();i++)				
			{
				degeDet = (lstDegesTramos.get(i)).copy();
				degeDet.newId(header.getConn());					
				degeDet.setCodUsuAct(user);
				degeDet.setFecHorActExtended(date);
				degeDet.insert(header.getConn());	
			}
		}	  
	}
}
