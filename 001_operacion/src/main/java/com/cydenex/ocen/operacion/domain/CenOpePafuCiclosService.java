/*
 * Saves one cycle record of type CenopePafuCiclos together with its child rows: start types with
 * their hourly, consumption and time rows, deactivation energy per hour, the Vc values and the
 * preavisos. executeBusinessImpl validates the request, searches for the cycle id it carries, and
 * calls insertPafuCC when no row matches or updatePafuCC when one does. Both paths pass the same
 * connection, request and one date value, fecHorActual, down through static helpers, so every row
 * written in one call carries the same timestamp. The commit is made once in executeBusinessImpl
 * after all writes return, and every checked failure becomes a CenBusinessRuleException with a
 * bundle key. getResult later hands back the result object that was stored on success.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpePersistenceHelper;
import com.cydenex.ocen.operacion.persistence.CenopePafuCcPreaviso;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosConsumos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosPotEneHor;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosTipoArranq;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosVarTiempos;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclosVc;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCiclosServiceRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCiclosServiceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCiclosServiceRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCiclosServiceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpePafuCiclosService 
	extends CenOpeStandardService 
{

	private static final int INPUT = 0;
	/**
	 * Code carried by every CenBusinessRuleException thrown from executeBusinessImpl, whatever the
	 * cause; callers tell failures apart by the bundle key instead.
	 */
	private static final int ERROR_BUSSINES_CODE  = -100;
	/**
	 * Bundle key for GcgcCorruptedRegisterException. The other catch branches write their keys
	 * inline.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";

  public CenOpePafuCiclosService(){
  }

  @Override
public String toString(){
    return ObjectAnalyzer.toString(this, false, true);
  }

  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    // Public entry point. On success the result ends up in object.setBusinessObject, where
    // getResult reads it back.
    executeBusinessImpl(object);
  }


  private void executeBusinessImpl
		(ExecuteObject object)
  	throws CenBusinessRuleException
  {
  	// The cast requires the request to be the DOM implementation, because the insert and update
  	// helpers take that concrete type.
  	CenOpePaFuCiclosServiceRequestDOMImpl rq = 
  			(CenOpePaFuCiclosServiceRequestDOMImpl) object.getRequest();
  	
  	ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = null;
  	
  	ICenOpePaFuCiclosServiceResult rs = null;
  	ICenOpePaFuCiclosServiceResult.Informe rsInforme = null;
  	
  	// sWhere, vAux and lOptLock keep their defaults when the request has no cycle id, so the
  	// result then reports lock 0.
  	String sWhere = "";
  	List vAux = null;
  	long lOptLock = 0;
  	
  	ResourceBundle resourceBundle = object.getBundle();
  	
  	try{
  		
  		// Runs before any node is read. A missing field raises MissingMandatoryFieldException,
  		// which is logged and mapped to MissingMandatoryFieldInRequestXML without touching the
  		// database.
  		rq.validateMandatoryFields();
  		
  		rqDatos = rq.getNodoDatos();
  		
  		// With no cycle id nothing is searched or written, yet the result is still built and the
  		// commit below still runs.
  		if(rqDatos.getIdPafuCiclos() != null)
  		{
  			// The id is concatenated as a number, so an id of 42 gives the clause "ID_PAFU_CICLOS
  			// = 42".
  			sWhere = "ID_PAFU_CICLOS = " + rqDatos.getIdPafuCiclos();
  			vAux =  CenopePafuCiclos.search(
  					object.getConnection(),
  					sWhere,
  					"");
  			// No matching row means a new cycle. insertPafuCC takes the key for the new parent row
  			// from newId, not from the id in the request.
  			if(vAux.isEmpty())
  			{
  				lOptLock =  insertPafuCC(rq,
  						object.getConnection(), resourceBundle);
  			}
  			else
  			{
  				// The cycle exists, so updatePafuCC deletes its old child rows and writes them
  				// again from the request.
  				lOptLock = updatePafuCC(
  						rq,
  						object.getConnection(), resourceBundle);
  			}
  		}
  		
   		// The result holds only the requesting user and the lock of the parent row. No child data
   		// is echoed back.
   		rs = new CenOpePaFuCiclosServiceResultDOMImpl();

   		rs.setUser(rq.getUser());

   		rsInforme = new ICenOpePaFuCiclosServiceResult.Informe();
   		rsInforme.setOptLock(lOptLock);
   		rs.setInforme(rsInforme);
  		
  		// This is the only commit in the file, and it runs after every delete, insert and update
  		// has returned. Any exception thrown earlier skips it.
  		object.getConnection().commit();
  		// Result validation runs after the commit. An InvalidResult raised here is reported as
  		// InvalidXMLFormat, but the data written above is already committed.
  		rs.validateMandatoryFields();
  		// Stored for getResult, which returns exactly this object.
  		object.setBusinessObject(rs);
  	}
  	catch (InvalidRequest e)
    {
  		// The bundle text is passed through String_helper.format with 0 as its argument, whereas
  		// the other branches use the bundle text as it is.
  		String key = "InvalidXMLFormat";
  		String message = String_helper.format(object.getBundleValue(key), 
				new Integer(0));
    	throw new CenBusinessRuleException(
    			ERROR_BUSSINES_CODE, key, message);
    }
    catch (SQLException e)
    {
    	// Logged with a timestamp before mapping. This branch also catches the SQLException that
    	// insertPafuCC and updatePafuCC throw when a child step returns false.
    	Log.getInstance().error("[" + 
				new Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + 
				e.toString() + "]");
    	String key = "ErrorWhileOperatingDatabase";
    	String message = object.getBundleValue(key);
    	throw new CenBusinessRuleException(
    			ERROR_BUSSINES_CODE, key, message);
    }
    catch (NumberFormatException e)
    {
        // NumberFormatException and InvalidValueFormatException share the key
        // InvalidRequestXMLFormat, and neither is logged.
        String key = "InvalidRequestXMLFormat";
        String message = object.getBundleValue(key);
        throw new CenBusinessRuleException(
        		ERROR_BUSSINES_CODE , key, message);
    }
    catch (InvalidValueFormatException e)
    {
        String key = "InvalidRequestXMLFormat";
        String message = object.getBundleValue(key);
        throw new CenBusinessRuleException(
        		ERROR_BUSSINES_CODE , key, message);
    }
    catch (MissingMandatoryFieldException e)
    {
    	Log.getInstance().error("[" + 
				new Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + 
				e.toString() + "]");
        // Missing-field failures can come from the request check at the start or from the result
        // check after the commit.
        String key = "MissingMandatoryFieldInRequestXML";
        String message = object.getBundleValue(key);
        throw new CenBusinessRuleException(
        		ERROR_BUSSINES_CODE, key, message);
    }
    catch(GcgcCorruptedRegisterException e)
    {
    	Log.getInstance().error("[" + 
				new Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + 
				e.toString() + "]");
      	// Raised by the persistence classes used below, for example by read, search or newId.
      	String key = CORRUPTED_REGISTER;
        String message = object.getBundleValue(key);
        throw new CenBusinessRuleException(
        		ERROR_BUSSINES_CODE,key,message);
      
    }
    catch(CenOpeClassMethodBadUseException e)
    {
    	Log.getInstance().error("[" + 
				new Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + 
				e.toString() + "]");
      	// Comes from updatePafuCC through deleteRegTables and
      	// CenOpePersistenceHelper.deleteObject, so it can only occur on the update path.
      	String key = "TableAccessError";
        String message = object.getBundleValue(key);
        throw new CenBusinessRuleException(
        		ERROR_BUSSINES_CODE,key,message);
      
    }
    catch(InvalidResult e)
    {
      // Raised either by updatePafuCC or by the result validation after the commit. Both cases use
      // the same key as an invalid request.
      String key = "InvalidXMLFormat";
      String message = object.getBundleValue(key);

      throw new CenBusinessRuleException(
        ERROR_BUSSINES_CODE, key, message);
    }
  }


  /**
   * Inserts a new cycle and its children in a fixed order: EnerDesac PC, EnerDesac MT, TipoArranq
   * with its per-hour, consumption and time rows, Vc, then preavisos. The first step that returns
   * false stops the steps after it and raises SQLException; otherwise the caller sees only the
   * parent row's lock.
   */
  public static long insertPafuCC(
  		CenOpePaFuCiclosServiceRequestDOMImpl rq, 
  		Connection conn , 
  		ResourceBundle errorBundle)
		throws 
		SQLException, 
		InvalidRequest, 
		GcgcCorruptedRegisterException
	{
  		// Remains 0 if the parent insert yields no positive lock, and the caller then returns that
  		// 0 to the client.
  		long lOptLock = 0L;
  		boolean bInsert = true;
  		CenopePafuCiclos pPafuCiclos = new CenopePafuCiclos();
  		// newId fills the parent's key before any field is set. Every child insert below receives
  		// it through getIdPafuCiclos.
  		pPafuCiclos.newId(conn);
		// One date per call: the parent and all child rows get the same creation and update time.
		Date fecHorActual = new Date(
				new java.util.Date().getTime());
  		
  		lOptLock = insertPafuCiclos(conn, rq, pPafuCiclos, fecHorActual);
  		
  		// Children are written only when the parent reports a positive lock. Otherwise the method
  		// returns that lock with no children and no exception.
  		if(lOptLock > 0)
  		{
  			bInsert =  insertPafuCCEnerDesacPC(conn, pPafuCiclos.getIdPafuCiclos(), rq, fecHorActual);
  			if(bInsert)
  	  		{
  				bInsert = insertPafuCCEnerDesacMT(conn, pPafuCiclos.getIdPafuCiclos(), rq, fecHorActual);
  				if(bInsert)
  		  		{
  					bInsert = insertPafuCCTipoArr(conn, pPafuCiclos.getIdPafuCiclos(), rq, fecHorActual);
  					if(bInsert)
  			  		{
  						bInsert = insertPafuCCVc(conn, pPafuCiclos.getIdPafuCiclos(), rq, fecHorActual);
  			  		}
  		  		}
  	  		}
  			
	  		// Preavisos are handled only when every earlier step succeeded and the request carries
	  		// a Preavisos node. Without that node bInsert keeps the value of the last step.
	  		if(	bInsert 					&& 
	  			rq.getNodoDatos().existsPreavisos())
	  		{
  				bInsert = insertUpdateTableCiclosPreaviso(
  						conn, 
  						rq, 
  						fecHorActual, 
  						pPafuCiclos.getIdPafuCiclos());
	  		}
  			if(!bInsert)
  			{
  				throw new SQLException("Child rows of cycle " + pPafuCiclos.getIdPafuCiclos() + " were not written");
  			}
  		}
  		
  		return lOptLock;
	}
  
  /**
   * Rewrites an existing cycle. updatePafuCiclos deletes the old child rows and updates the
   * parent, and the children are then inserted again from the request. TipoArranq comes first
   * here, unlike insertPafuCC. EnerDesac PC still precedes MT, which the shared-row behaviour of
   * those two passes relies on. A false step stops later steps and raises SQLException; otherwise
   * only the lock is returned.
   */
  public static long updatePafuCC(
  		CenOpePaFuCiclosServiceRequestDOMImpl rq, 
  		Connection conn , 
  		ResourceBundle errorBundle)
		throws 
		SQLException, 
		InvalidRequest, 
		GcgcCorruptedRegisterException,
		CenOpeClassMethodBadUseException,
		InvalidResult
	{
  		
  		// Stays 0 when updatePafuCiclos returns a lock that is not positive, and in that case no
  		// child rows are written again.
  		long lOptLock = 0L;
  		boolean bUpdate = true;
		// Shared by updateTableCiclos, where it is compared with the stored edit date to decide
		// the revision number, and by every re-inserted child row.
		Date fecHorActual = new Date(
				new java.util.Date().getTime());
		
		ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = rq.getNodoDatos();
  		
  		// The child rows are already deleted by the time this returns, so every later step
  		// re-creates them from the request alone.
  		lOptLock = updatePafuCiclos(conn,  rq, fecHorActual);
  		
  		if(lOptLock > 0)
  		{
  			// The request id is used directly as the parent key because the row already exists. No
  			// newId call is made on this path.
  			bUpdate = insertPafuCCTipoArr(conn, rqDatos.getIdPafuCiclos(), rq, fecHorActual);
  			
  			if(bUpdate)
  	  		{
  				bUpdate = insertPafuCCEnerDesacPC(conn, rqDatos.getIdPafuCiclos(), rq, fecHorActual);
				if(bUpdate)
		  		{
					bUpdate = insertPafuCCEnerDesacMT(conn, rqDatos.getIdPafuCiclos(), rq, fecHorActual);
					if(bUpdate)
			  		{
						bUpdate = insertPafuCCVc(conn, rqDatos.getIdPafuCiclos(), rq, fecHorActual);
			  		}
  		  		}
  	  		}
  			
	  		if(	bUpdate 					&& 
	  			rq.getNodoDatos().existsPreavisos())
	  		{
				// The Long id is unboxed here and then boxed again for the Long parameter of the
				// preaviso helper.
				bUpdate = insertUpdateTableCiclosPreaviso(
						conn,
						rq, 
						fecHorActual, 
						rqDatos.getIdPafuCiclos().longValue());

	  		}
  			if(!bUpdate)
  			{
  				throw new SQLException("Child rows of cycle " + rqDatos.getIdPafuCiclos() + " were not written");
  			}
  		}
  		
  		return lOptLock;
	}
  
  private static long insertPafuCiclos(Connection conn,  CenOpePaFuCiclosServiceRequestDOMImpl rq, CenopePafuCiclos pPafuCiclos, Date fecHorActual)
		throws InvalidRequest, SQLException
		{
  	
  			// Read once and reused for every field. The parent object is filled completely before
  			// the single insert at the end.
  			ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = rq.getNodoDatos(); 
  	
  			// Observaciones is optional; without that node every observation column is nulled.
  			ICenOpePaFuCiclosServiceRequest.NodoDatos.Observaciones rqObserv =
  					rqDatos.existsObservaciones() ? rqDatos.getObservaciones() : null;
  		    
			// Copied without a null check, unlike updateTableCiclos, which nulls the column when
			// the request has no report type.
			pPafuCiclos.setIdPafuTiposInforme(rqDatos.getIdPafuTipoInforme());
	    	
	    	pPafuCiclos.setCodGrupo(rqDatos.getCodGrupo());
	    	
	    	// The application date is nulled first. It is replaced further down when the request
	    	// carries FecHorAplica.
	    	pPafuCiclos.setNullFecHorAplicacion();
	    	
	    	// A new cycle starts at revision 0. updateTableCiclos raises the number only on saves
	    	// made on the same calendar day.
	    	pPafuCiclos.setNumRevision(0L);
	    	
	    	pPafuCiclos.setFecEdicion(fecHorActual);
	    	
	    	pPafuCiclos.setNullCodUsuResponsable();
	    	
	    	// Both the insert path and updateTableCiclos set this flag to true on every save.
	    	pPafuCiclos.setIndDesactualizado(true);
	    	
	    	// The user id is stored as its decimal text, as it is in every child row.
	    	pPafuCiclos.setCodUsuAct(Long.toString(rq.getUser().getId()));
	    	
	    	pPafuCiclos.setFecHorActExtended(fecHorActual);
	    	
	    	pPafuCiclos.setCodCentral(rqDatos.getCodCentral());
	    	
	    	pPafuCiclos.setIdPafuCiclos(pPafuCiclos.getIdPafuCiclos());
	    	
	    	// A missing lock in the request becomes a null column rather than 0.
	    	if(rqDatos.getOptLock() == null)
			{
				pPafuCiclos.setNullOptimistLock();
			}
			else
			{
				pPafuCiclos.setOptimistLock(rqDatos.getOptLock());
			}
	    	
	    	// CodGrupo was already copied above. This step nulls the column explicitly when the
	    	// request value is null.
	    	if(rqDatos.getCodGrupo() == null)
			{
				pPafuCiclos.setNullCodGrupo();
			}
			else
			{
				pPafuCiclos.setCodGrupo(rqDatos.getCodGrupo());
			}
	    	
	    	
	    	// Each optional numeric node follows one rule: when present its value is copied, and
	    	// when absent the column is set to null, so no stale value can survive.
	    	if(rqDatos.existsNumCapAbMc())
	    	{
	    		pPafuCiclos.setCapacAbsMc(rqDatos.getNumCapAbMc());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullCapacAbsMc();
	    	}
	    	
	    	if(rqDatos.existsNumCapAbMt())
	    	{
	    		pPafuCiclos.setCapacAbsMt(rqDatos.getNumCapAbMt());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullCapacAbsMt();
	    	}
	    	
	    	if(rqDatos.existsNumCapAbPc())
	    	{
	    		pPafuCiclos.setCapacAbsPc(rqDatos.getNumCapAbPc());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullCapacAbsPc();
	    	}
	    	
	    	if(rqDatos.existsNumProReMc())
	    	{
	    		pPafuCiclos.setProdReacMc(rqDatos.getNumProReMc());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullProdReacMc();
	    	}
	    	
	    	if(rqDatos.existsNumProReMt())
	    	{
	    		pPafuCiclos.setProdReacMt(rqDatos.getNumProReMt());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullProdReacMt();
	    	}
	    	
	    	if(rqDatos.existsNumProRePc())
	    	{
	    		pPafuCiclos.setProdReacPc(rqDatos.getNumProRePc());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullProdReacPc();
	    	}
	    	
	    	// Prueba follows the same present-or-null rule as the capacity and production values
	    	// above.
	    	if(rqDatos.existsPrueba())
	    	{
	    		pPafuCiclos.setPrueba(rqDatos.getPrueba());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullPrueba();
	    	}
	    	
	    	// Request dates are converted through getTime to java.sql.Date before they are stored.
	    	if(rqDatos.existsFecHorPublicada())
	    	{
	    		pPafuCiclos.setFecHorPublicadaExtended(
	    				new Date(
	    						rqDatos.getFecHorPublicada().getTime()));
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullFecHorPublicada();
	    	}
	    	
	    	if(rqDatos.existsFecHorRealizada())
	    	{
	    		pPafuCiclos.setFecHorRealizadaExtended(
	    				new Date(
	    						rqDatos.getFecHorRealizada().getTime()));
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullFecHorRealizada();
	    	}
	    	
	    	if(rqDatos.existsFecHorAplica())
	    	{
	    		pPafuCiclos.setFecHorAplicacionExtended(
	    				new Date(
	    						rqDatos.getFecHorAplica().getTime()));
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullFecHorAplica();
	    	}
	    	
	    	// Each observation group is handled the same way: a missing Observaciones node or a
	    	// missing group nulls both of its columns, while a present group sets or nulls each
	    	// column on its own.
	    	if(rqObserv != null && rqObserv.existsPosEscalones())
	    	{
	    		if(rqObserv.getPosEscalones().existsSiNo())
	        	{
	    			// Only the value 1 counts as true. Any other value, for example 0 or 2, stores
	    			// false.
	    			if(rqObserv.getPosEscalones().getSiNo().equals(new Long(1)))
	    			{
	    				pPafuCiclos.setEscalInfMin(true);
	    			}
	    			else
	    			{
	    				pPafuCiclos.setEscalInfMin(false);
	    			}
	        	}
	        else
			{
				pPafuCiclos.setNullEscalInfMin();
			}
	        
	        if(rqObserv.getPosEscalones().existsComentario())
		    	{
		    		pPafuCiclos.setComentEscalInfMin(rqObserv.getPosEscalones().getComentario());
		    	}
		    	else
		    	{
		    		pPafuCiclos.setNullComentEscalInfMin();
		    	}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullEscalInfMin();
	    		pPafuCiclos.setNullComentEscalInfMin();
	    	}
	    	
	    	
	    	// The power and the ambient-temperature comment of this group map to VarPotMax and
	    	// VarPotMaxTempAmb respectively.
	    	if(rqObserv != null && rqObserv.existsPotMaxTemp())
	    	{
	    		if(rqObserv.getPotMaxTemp().existsPotencia())
	        	{
	    			pPafuCiclos.setVarPotMax(rqObserv.getPotMaxTemp().getPotencia());
	        	}
	        else
			{
				pPafuCiclos.setNullVarPotMax();
			}
	        
	        if(rqObserv.getPotMaxTemp().existsComentario())
		    	{
		    		pPafuCiclos.setVarPotMaxTempAmb(rqObserv.getPotMaxTemp().getComentario());
		    	}
		    	else
		    	{
		    		pPafuCiclos.setNullVarPotMaxTempAmb();
		    	}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullVarPotMax();
	    		pPafuCiclos.setNullVarPotMaxTempAmb();
	    	}
	    	
	    	
	    	
	    	if(rqObserv != null && rqObserv.existsCargaExpVap())
	    	{
	    		if(rqObserv.getCargaExpVap().existsAplica())
	        	{
	    			// Same rule as SiNo above: Aplica equal to 1 gives true, and any other number
	    			// gives false.
	    			if(rqObserv.getCargaExpVap().getAplica().equals(new Long(1)))
	    			{
	    				pPafuCiclos.setAplicaVarCargaExp(true);
	    			}
	    			else
	    			{
	    				pPafuCiclos.setAplicaVarCargaExp(false);
	    			}
	        	}
	        else
			{
				pPafuCiclos.setNullAplicaVarCargaExp();
			}
	        
	        if(rqObserv.getCargaExpVap().existsComentario())
		    	{
		    		pPafuCiclos.setVarCargaExpVapProc(rqObserv.getCargaExpVap().getComentario());
		    	}
		    	else
		    	{
		    		pPafuCiclos.setNullVarCargaExpVapProc();
		    	}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullAplicaVarCargaExp();
	    		pPafuCiclos.setNullVarCargaExpVapProc();
	    	}
	    	
	    	
	    	// The lower and upper band limits are set independently, so a request may supply only
	    	// one of them.
	    	if(rqObserv != null && rqObserv.existsBandaRegul())
	    	{
	    		if(rqObserv.getBandaRegul().existsPotDesde())
	        	{
	    			pPafuCiclos.setBandaPotDesde(rqObserv.getBandaRegul().getPotDesde());
	        	}
	        else
			{
				pPafuCiclos.setNullBandaPotDesde();
			}
	        
	        if(rqObserv.getBandaRegul().existsPotHasta())
		    	{
		    		pPafuCiclos.setBandaPotHasta(rqObserv.getBandaRegul().getPotHasta());
		    	}
		    	else
		    	{
		    		pPafuCiclos.setNullBandaPotHasta();
		    	}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullBandaPotDesde();
	    		pPafuCiclos.setNullBandaPotHasta();
	    	}
	    	
	    	if(rqObserv != null && rqObserv.existsAuxiliares())
	    	{
	    		if(rqObserv.getAuxiliares().existsPotencia())
	        	{
	    			pPafuCiclos.setPotenciaAuxil(rqObserv.getAuxiliares().getPotencia());
	        	}
	        else
			{
				pPafuCiclos.setNullPotenciaAuxil();
			}
	        
	        if(rqObserv.getAuxiliares().existsComentario())
		    	{
		    		pPafuCiclos.setAuxiliares(rqObserv.getAuxiliares().getComentario());
		    	}
		    	else
		    	{
		    		pPafuCiclos.setNullAuxiliares();
		    	}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullPotenciaAuxil();    		
	    		pPafuCiclos.setNullAuxiliares();
	    	}
	    	
	   
	    	// The free-text observation has no sub-node and is simply set or nulled.
	    	if(rqObserv != null && rqObserv.existsDescObserv())
	    	{
	    		pPafuCiclos.setObservaciones(rqObserv.getDescObserv());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullObservaciones();
	    	}
	    		
	    	
	    	
	    	// The single insert for the parent. The lock is read back from the object afterwards
	    	// and decides whether insertPafuCC writes any children.
	    	pPafuCiclos.insert(conn);
	    	
	    	return pPafuCiclos.getOptimistLock();
		}
  	


	private static boolean insertPafuCCTipoArr(
				Connection conn,
				long lIdPafuCiclos, 
				CenOpePaFuCiclosServiceRequestDOMImpl rq , 
				Date fecHorActual)
			throws 
			InvalidRequest,
			SQLException, 
			GcgcCorruptedRegisterException
		{
			// Starts as true, so a request with no start types reports success without writing
			// anything.
			boolean bResult = true;
			CenopePafuCiclosTipoArranq pTipoArr = null;
			
			// Every start type, with its hours, consumptions and times, comes from this one node.
			ICenOpePaFuCiclosServiceRequest.NodoDatos.Arranques rqArranque = 
				rq.getNodoDatos().getArranques();
			
			// The loop condition also tests bResult, so the first failed start type or child stops
			// all the types after it.
			for(int arr = 0; arr < rqArranque.getTipoCount() && bResult; arr++)
			{
				pTipoArr = new CenopePafuCiclosTipoArranq();
				// Each start type gets a fresh key. After the insert, getIdPafuTipoArranque
				// supplies it to the three child helpers as their foreign key.
				pTipoArr.newId(conn);
				
				pTipoArr.setDescTipoArranque(rqArranque.getTipo(arr).getDescripcion());
				pTipoArr.setTipo(rqArranque.getTipo(arr).getTipo());
				pTipoArr.setIdPafuCiclos(lIdPafuCiclos);
				
				
				pTipoArr.setCreateDateExtended(fecHorActual);
				pTipoArr.setUpdateDateExtended(fecHorActual);				
		        // The update program is recorded as the fully qualified name of this class.
		        pTipoArr.setUpdateProgram(
		        		new CenOpePafuCiclosService()
		        			.getClass()
		        			.getName());
		        // New start-type rows always start with lock 1.
		        pTipoArr.setOptimistLock(1L);
		        pTipoArr.setUpdateUser(Long.toString(rq.getUser().getId()));
		        
		        // Children are written only after their own start type has been inserted, in the
		        // order hourly rows, consumptions, time variations, each step gated on the
		        // previous one.
		        bResult = pTipoArr.insert(conn);
		        if(bResult)
		        {
		        	long lIdTipoArranque = pTipoArr.getIdPafuTipoArranque();

		        	bResult = insertPafuCCPotEneHor(
		        			arr, 
		        			Long.toString(rq.getUser().getId()),  
		        			lIdTipoArranque, 
		        			rqArranque,
		        			fecHorActual,
		        			conn);
		        	
		        	if(bResult)
		        	{
		        		bResult = insertPafuCCConsumos(
			        			arr, 
			        			Long.toString(rq.getUser().getId()),  
			        			lIdTipoArranque, 
			        			rqArranque,
			        			fecHorActual,
			        			conn);
		        		
		        		if(bResult)
			        	{
		        			bResult = insertPafuCCVarTiemp(
				        			arr, 
				        			Long.toString(rq.getUser().getId()),  
				        			lIdTipoArranque, 
				        			rqArranque,
				        			fecHorActual,
				        			conn);
			        	}
		        	}
		        }
			}
			
			return bResult;
		}
	
	
	private static boolean insertPafuCCVarTiemp
		(
				int arr, 
				String sIdUsuario, 
				long lIdTipoArranque, 
				ICenOpePaFuCiclosServiceRequest.NodoDatos.Arranques rqArranque,
				Date fecHorActual,
				Connection conn)
			throws InvalidRequest, 
			SQLException
		{
			// Returning true when no time field is present lets the caller continue without a row.
			boolean bResult = true;
			CenopePafuCiclosVarTiempos pVarTiemp = new CenopePafuCiclosVarTiempos();
			
  			// A time-variation row is created only when at least one of the four times is present.
  			// Otherwise nothing is written for this start type.
  			if(
  					rqArranque.getTipo(arr).existsTParIni()	||
  					rqArranque.getTipo(arr).existsTParFin()	||
  					rqArranque.getTipo(arr).existsTEjeIni()	||
  					rqArranque.getTipo(arr).existsTEjeFin()	)	
  			
  			{
  				pVarTiemp.newId(conn);
				pVarTiemp.setUpdateUser(sIdUsuario);
				pVarTiemp.setOptimistLock(1);
				pVarTiemp.setUpdateDateExtended(fecHorActual);
				pVarTiemp.setCreateDateExtended(fecHorActual);				
				pVarTiemp.setUpdateProgram(
		        		new CenOpePafuCiclosService()
		        			.getClass()
		        			.getName());
				pVarTiemp.setIdPafuTipoArranque(lIdTipoArranque);
				
				
  				// Only the times that are present are set, so absent ones stay at the new object's
  				// default.
  				if(rqArranque.getTipo(arr).existsTParIni())
  				{
  					pVarTiemp.setTParadaGruIni(
  							rqArranque.getTipo(arr).getTParIni());
  				}
  				if(rqArranque.getTipo(arr).existsTParFin())
  				{
  					pVarTiemp.setTParadaGruFin(
  							rqArranque.getTipo(arr).getTParFin());
  				}
  				if(rqArranque.getTipo(arr).existsTEjeIni())
  				{
  					pVarTiemp.setTEjeMpIni(
  							rqArranque.getTipo(arr).getTEjeIni());
  				}
  				if(rqArranque.getTipo(arr).existsTEjeFin())
  				{
  					pVarTiemp.setTEjeMpFin(
  							rqArranque.getTipo(arr).getTEjeFin());
  				}
  				
  				bResult = pVarTiemp.insert(conn);
  			}    
			
			
			
			
			return bResult;
		}


	private static boolean insertPafuCCConsumos
		(
				int arr, 
				String sIdUsuario, 
				long lIdTipoArranque, 
				ICenOpePaFuCiclosServiceRequest.NodoDatos.Arranques rqArranque,
				Date fecHorActual,
				Connection conn)
			throws InvalidRequest, 
			SQLException
		{
			// As with the time variations, a start type with none of the seven consumption fields
			// writes no row and still reports success.
			boolean bResult = true;
			CenopePafuCiclosConsumos pConsumos = new CenopePafuCiclosConsumos();
			
  			if(
  					rqArranque.getTipo(arr).existsConsElect()	||
  					rqArranque.getTipo(arr).existsConsGasMt()	||
  					rqArranque.getTipo(arr).existsConsGasPc()	||
  					rqArranque.getTipo(arr).existsEnergiaA1()	||
  					rqArranque.getTipo(arr).existsEnergiaA2()	||
  					rqArranque.getTipo(arr).existsTiempoA1()	||
  					rqArranque.getTipo(arr).existsTiempoA2()	)
  			
  			{
  				pConsumos.newId(conn);
				pConsumos.setUpdateUser(sIdUsuario);
				pConsumos.setOptimistLock(1);
				pConsumos.setUpdateDateExtended(fecHorActual);
				pConsumos.setCreateDateExtended(fecHorActual);				
				pConsumos.setUpdateProgram(
		        		new CenOpePafuCiclosService()
		        			.getClass()
		        			.getName());
				pConsumos.setIdPafuTipoArranque(lIdTipoArranque);
				
				
  				// Each consumption or energy field is copied only when present in the request.
  				if(rqArranque.getTipo(arr).existsConsElect())
  				{
  					pConsumos.setConsElect(
  							rqArranque.getTipo(arr).getConsElect());
  				}
  				if(rqArranque.getTipo(arr).existsConsGasMt())
  				{
  					pConsumos.setConsGasMt(
  							rqArranque.getTipo(arr).getConsGasMt());
  				}
  				if(rqArranque.getTipo(arr).existsConsGasPc())
  				{
  					pConsumos.setConsGasPc(
  							rqArranque.getTipo(arr).getConsGasPc());
  				}
  				if(rqArranque.getTipo(arr).existsEnergiaA1())
  				{
  					pConsumos.setEnergiaA1(
  							rqArranque.getTipo(arr).getEnergiaA1());
  				}
  				if(rqArranque.getTipo(arr).existsEnergiaA2())
  				{
  					pConsumos.setEnergiaA2(
  							rqArranque.getTipo(arr).getEnergiaA2());
  				}
  				if(rqArranque.getTipo(arr).existsTiempoA1())
  				{
  					pConsumos.setTiempoA1(
  							rqArranque.getTipo(arr).getTiempoA1());
  				}
  				if(rqArranque.getTipo(arr).existsTiempoA2())
  				{
  					pConsumos.setTiempoA2(
  							rqArranque.getTipo(arr).getTiempoA2());
  				}
  				
  				bResult = pConsumos.insert(conn);
  			}    
			
			
			
			
			return bResult;
		}


	private static boolean insertPafuCCPotEneHor
		(
				int arr, 
				String sIdUsuario, 
				long lIdTipoArranque, 
				ICenOpePaFuCiclosServiceRequest.NodoDatos.Arranques rqArranque, 
				Date fecHorActual,
				Connection conn)
			throws InvalidRequest, 
			SQLException, 
			GcgcCorruptedRegisterException
		{
		// A start type with no hours leaves this true, so the caller goes on to the consumptions.
		boolean bResult = true;
		
		String sWhere = null;
    	List vAux = null;
    	
		CenopePafuCiclosPotEneHor pPotEneHor = null;
			
			// One row per requested hour. The first failed insert or update ends the loop.
			for(int h = 0; h < rqArranque.getTipo(arr).getHorasCount() && bResult; h++)
			{
				
				// The clause ties the start type to the hour, so type 7 and hour 3 give
				// "ID_PAFU_TIPO_ARRANQUE = 7 AND HORA = 3".
				sWhere = "ID_PAFU_TIPO_ARRANQUE = " + lIdTipoArranque + " AND HORA = " + 
						rqArranque.getTipo(arr).getHoras(h).getHora();
				
				vAux = CenopePafuCiclosPotEneHor.search(conn, sWhere, "");
				
				// A missing hour row is inserted with a new key. When one exists, the first match
				// is updated instead, so a repeated hour in the request updates the row written
				// earlier in the same loop.
				if(vAux.isEmpty())
				{
					pPotEneHor = new CenopePafuCiclosPotEneHor();
					pPotEneHor.newId(conn);
					
					pPotEneHor.setUpdateUser(sIdUsuario);
					pPotEneHor.setOptimistLock(1);
					pPotEneHor.setUpdateDateExtended(fecHorActual);
					pPotEneHor.setCreateDateExtended(fecHorActual);				
					pPotEneHor.setUpdateProgram(
			        		new CenOpePafuCiclosService()
			        			.getClass()
			        			.getName());
					
					pPotEneHor.setIdPafuTipoArranque(lIdTipoArranque);
					
					pPotEneHor.setHora(
							rqArranque.getTipo(arr).getHoras(h).getHora());
					
	  				if(rqArranque.getTipo(arr).getHoras(h).existsEneMt())
	  				{
	  					pPotEneHor.setEneMt(
	  							rqArranque.getTipo(arr).getHoras(h).getEneMt());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsPotMt())
	  				{
	  					pPotEneHor.setPotMt(
	  							rqArranque.getTipo(arr).getHoras(h).getPotMt());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsConsMt())
	  				{
	  					pPotEneHor.setConsMt(
	  							rqArranque.getTipo(arr).getHoras(h).getConsMt());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsEnePc())
	  				{
	  					pPotEneHor.setEnePc(
	  							rqArranque.getTipo(arr).getHoras(h).getEnePc());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsPotPc())
	  				{
	  					pPotEneHor.setPotPc(
	  							rqArranque.getTipo(arr).getHoras(h).getPotPc());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsConsPc())
	  				{
	  					pPotEneHor.setConsPc(
	  							rqArranque.getTipo(arr).getHoras(h).getConsPc());
	  				}
					
					bResult = pPotEneHor.insert(conn);
				}
				else
				{
					// For an existing row only the values present in the request overwrite
					// columns, and absent values keep what is stored.
					pPotEneHor = (CenopePafuCiclosPotEneHor) vAux.get(0);
					
					pPotEneHor.setUpdateUser(sIdUsuario);
					pPotEneHor.setOptimistLock(1);
					pPotEneHor.setUpdateDateExtended(fecHorActual);
					// The creation date is set to the current call's date on the update branch
					// too.
					pPotEneHor.setCreateDateExtended(fecHorActual);				
					pPotEneHor.setUpdateProgram(
			        		new CenOpePafuCiclosService()
			        			.getClass()
			        			.getName());
					
					pPotEneHor.setIdPafuTipoArranque(lIdTipoArranque);
					
					pPotEneHor.setHora(
							rqArranque.getTipo(arr).getHoras(h).getHora());
					
	  				if(rqArranque.getTipo(arr).getHoras(h).existsEneMt())
	  				{
	  					pPotEneHor.setEneMt(
	  							rqArranque.getTipo(arr).getHoras(h).getEneMt());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsPotMt())
	  				{
	  					pPotEneHor.setPotMt(
	  							rqArranque.getTipo(arr).getHoras(h).getPotMt());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsConsMt())
	  				{
	  					pPotEneHor.setConsMt(
	  							rqArranque.getTipo(arr).getHoras(h).getConsMt());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsEnePc())
	  				{
	  					pPotEneHor.setEnePc(
	  							rqArranque.getTipo(arr).getHoras(h).getEnePc());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsPotPc())
	  				{
	  					pPotEneHor.setPotPc(
	  							rqArranque.getTipo(arr).getHoras(h).getPotPc());
	  				}
	  				if(rqArranque.getTipo(arr).getHoras(h).existsConsPc())
	  				{
	  					pPotEneHor.setConsPc(
	  							rqArranque.getTipo(arr).getHoras(h).getConsPc());
	  				}
					
					bResult = pPotEneHor.update(conn);
				}
			}
			
			return bResult;
		}


	private static boolean insertPafuCCEnerDesacPC
		(
			Connection conn, 
			long lIdPafuCiclos,
			CenOpePaFuCiclosServiceRequestDOMImpl rq,
			Date fecHorActual)
		throws 
		SQLException, 
		InvalidRequest,
		GcgcCorruptedRegisterException
	{
    	// Starts as true, so zero PC entries count as success.
    	boolean bResult = true;
		
		String sWhere = "";
    	List vAux = null;
    	
		ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = rq.getNodoDatos();
		
		CenopePafuCiclosEnerDesac pEnerDesac = null;
    	
    	// The loop stops at the first failed insert.
    	for(int i = 0; i < rqDatos.getEneDesacPcCount() && bResult; i++)
    	{
    		// The clause is rebuilt on every pass, because the hour condition is appended to it
    		// below.
    		sWhere = "ID_PAFU_CICLOS = " + lIdPafuCiclos;
    		
	    	// An entry without an hour is skipped: it is neither searched nor written.
	    	if(rqDatos.getEneDesacPc(i).existsNumHora())
	    	{
	    		sWhere += " AND HORA = " + rqDatos.getEneDesacPc(i).getNumHora().longValue();
	      		
	      		vAux = CenopePafuCiclosEnerDesac.search(
	    				  conn,
	    				  sWhere,
	    				  "");
	      		
	      		// PC and MT values share one row per cycle and hour. The PC pass fills only the PC
	      		// columns, and the MT pass below finds the same row and adds the MT columns.
	      		if(!vAux.isEmpty())
	      		{
	      			pEnerDesac = (CenopePafuCiclosEnerDesac) vAux.get(0);
	       			
	       			pEnerDesac.setHora(rqDatos.getEneDesacPc(i).getNumHora());
	    			
	    			if(rqDatos.getEneDesacPc(i).existsPotencia())
	    			{
	    				pEnerDesac.setPotPc(
	    						rqDatos.getEneDesacPc(i).getPotencia());
	    			}
	    			
	    			if(rqDatos.getEneDesacPc(i).existsEnergia())
	    			{
	    				pEnerDesac.setEnePc(
	    						rqDatos.getEneDesacPc(i).getEnergia());
	    			}
	    			
	    			if(rqDatos.getEneDesacPc(i).existsConsumo())
	    			{
	    				pEnerDesac.setConPc(
	    						rqDatos.getEneDesacPc(i).getConsumo());
	    			}
	    			
	    			// The audit fields, the cycle link and lock 1 are set the same way on the
	    			// update and insert branches.
	    			pEnerDesac.setCreateDateExtended(fecHorActual);
	    			pEnerDesac.setIdPafuCiclos(lIdPafuCiclos);
	    			pEnerDesac.setOptimistLock(1);
	    			pEnerDesac.setUpdateDate(fecHorActual);
	    			pEnerDesac.setUpdateProgram(
	    					new CenOpePafuCiclosService().getClass().getName());
	    			pEnerDesac.setUpdateUser(
	    					Long.toString(rq.getUser().getId()));
	    			
	    			pEnerDesac.update(conn);
	      		}
	      		else
	      		{
	      			// No row for this hour yet, so a new one is created holding only PC values.
	      			// For example, a PC entry for hour 5 inserts the row, and an MT entry for hour
	      			// 5 then updates it.
	      			pEnerDesac = new CenopePafuCiclosEnerDesac();
	      			
	      			pEnerDesac.newId(conn);
	    			
	    			pEnerDesac.setHora(rqDatos.getEneDesacPc(i).getNumHora());
	    			
	    			if(rqDatos.getEneDesacPc(i).existsPotencia())
	    			{
	    				pEnerDesac.setPotPc(
	    						rqDatos.getEneDesacPc(i).getPotencia());
	    			}
	    			
	    			if(rqDatos.getEneDesacPc(i).existsEnergia())
	    			{
	    				pEnerDesac.setEnePc(
	    						rqDatos.getEneDesacPc(i).getEnergia());
	    			}
	    			
	    			if(rqDatos.getEneDesacPc(i).existsConsumo())
	    			{
	    				pEnerDesac.setConPc(
	    						rqDatos.getEneDesacPc(i).getConsumo());
	    			}
	    			
	    			pEnerDesac.setCreateDateExtended(fecHorActual);
	    			pEnerDesac.setIdPafuCiclos(lIdPafuCiclos);
	    			pEnerDesac.setOptimistLock(1);
	    			pEnerDesac.setUpdateDate(fecHorActual);
	    			pEnerDesac.setUpdateProgram(
	    					new CenOpePafuCiclosService().getClass().getName());
	    			pEnerDesac.setUpdateUser(
	    					Long.toString(rq.getUser().getId()));
	    			
	    			bResult = pEnerDesac.insert(conn);
	      		}
	      		
	    			
	    	}
   	
    	}
		
		return bResult;
	}
	
	private static boolean insertPafuCCEnerDesacMT
		(Connection conn , 
			long lIdPafuCiclos,
			CenOpePaFuCiclosServiceRequestDOMImpl rq,
			Date fecHorActual)

		throws 
		SQLException, 
		InvalidRequest,
		GcgcCorruptedRegisterException
	{
		boolean bResult = true;
		
		String sWhere = "";
    	List vAux = null;
    	
		ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = rq.getNodoDatos();
		
		CenopePafuCiclosEnerDesac pEnerDesac = null;
    	
    	// Runs after the PC pass, so a search for the same cycle and hour finds the row the PC
    	// pass created.
    	for(int i = 0; i < rqDatos.getEneDesacMtCount() && bResult; i++)
    	{
    		sWhere = "ID_PAFU_CICLOS = " + lIdPafuCiclos;
    		
	    	// As in the PC pass, an entry without an hour is skipped.
	    	if(rqDatos.getEneDesacMt(i).existsNumHora())
	    	{
	    		sWhere += " AND HORA = " + rqDatos.getEneDesacMt(i).getNumHora().longValue();
	      		
	      		vAux = CenopePafuCiclosEnerDesac.search(
	    				  conn,
	    				  sWhere,
	    				  "");
	      		
	      		// A match here is normally the row the PC pass wrote for this hour. Only the MT
	      		// columns are set, so the PC values stay in place.
	      		if(!vAux.isEmpty())
	      		{
	      			pEnerDesac = (CenopePafuCiclosEnerDesac) vAux.get(0);
	       			
	       			pEnerDesac.setHora(rqDatos.getEneDesacMt(i).getNumHora());
	    			
	    			if(rqDatos.getEneDesacMt(i).existsPotencia())
	    			{
	    				pEnerDesac.setPotMt(
	    						rqDatos.getEneDesacMt(i).getPotencia());
	    			}
	    			
	    			if(rqDatos.getEneDesacMt(i).existsEnergia())
	    			{
	    				pEnerDesac.setEneMt(
	    						rqDatos.getEneDesacMt(i).getEnergia());
	    			}
	    			
	    			if(rqDatos.getEneDesacMt(i).existsConsumo())
	    			{
	    				pEnerDesac.setConMt(
	    						rqDatos.getEneDesacMt(i).getConsumo());
	    			}
	    			
	    			pEnerDesac.setCreateDateExtended(fecHorActual);
	    			pEnerDesac.setIdPafuCiclos(lIdPafuCiclos);
	    			pEnerDesac.setOptimistLock(1);
	    			pEnerDesac.setUpdateDate(fecHorActual);
	    			pEnerDesac.setUpdateProgram(
	    					new CenOpePafuCiclosService().getClass().getName());
	    			pEnerDesac.setUpdateUser(
	    					Long.toString(rq.getUser().getId()));
	    			
	    			// Here the result of the update feeds the loop condition, so a failed update
	    			// stops the remaining MT entries.
	    			bResult = pEnerDesac.update(conn);
	    			
	      		}
	      		else
	      		{
	      			// No PC entry existed for this hour, so the row is created with MT values
	      			// only.
	      			pEnerDesac = new CenopePafuCiclosEnerDesac();
	      			
	      			pEnerDesac.newId(conn);
	    			
	    			pEnerDesac.setHora(rqDatos.getEneDesacMt(i).getNumHora());
	    			
	    			if(rqDatos.getEneDesacMt(i).existsPotencia())
	    			{
	    				pEnerDesac.setPotMt(
	    						rqDatos.getEneDesacMt(i).getPotencia());
	    			}
	    			
	    			if(rqDatos.getEneDesacMt(i).existsEnergia())
	    			{
	    				pEnerDesac.setEneMt(
	    						rqDatos.getEneDesacMt(i).getEnergia());
	    			}
	    			
	    			if(rqDatos.getEneDesacMt(i).existsConsumo())
	    			{
	    				pEnerDesac.setConMt(
	    						rqDatos.getEneDesacMt(i).getConsumo());
	    			}
	    			
	    			pEnerDesac.setCreateDateExtended(fecHorActual);
	    			pEnerDesac.setIdPafuCiclos(lIdPafuCiclos);
	    			pEnerDesac.setOptimistLock(1);
	    			pEnerDesac.setUpdateDate(fecHorActual);
	    			pEnerDesac.setUpdateProgram(
	    					new CenOpePafuCiclosService().getClass().getName());
	    			pEnerDesac.setUpdateUser(
	    					Long.toString(rq.getUser().getId()));
	    			
	    			bResult = pEnerDesac.insert(conn);
	      		}
	      		
	    			
	    	}
   	
    	}
		
		return bResult;
	}
	
	private static boolean insertPafuCCVc
		(Connection conn ,
			long lIdPafuCiclos, 
			CenOpePaFuCiclosServiceRequestDOMImpl rq,
			Date fecHorActual)
			throws InvalidRequest,
			SQLException 
	{
		// True when neither value is sent, so the caller goes on to the preavisos.
		boolean bReturn = true;
		
		CenopePafuCiclosVc pVc = new CenopePafuCiclosVc();
		
		// A single Vc row per call, written only when at least one of ABajar and ASubir is
		// present.
		if(rq.getNodoDatos().existsABajar() ||
			rq.getNodoDatos().existsASubir())
		{
			pVc.newId(conn);
			
			pVc.setFecHorActExtended(fecHorActual);
			pVc.setIdPafuCiclos(lIdPafuCiclos);
			pVc.setCodUsuAct(Long.toString(rq.getUser().getId()));
			// Lock 1 on creation, matching the other child rows.
			pVc.setOptimistLock(1);
			
			if(rq.getNodoDatos().existsABajar())
			{
				pVc.setVcABajar(rq.getNodoDatos().getABajar());
			}
			
			if(rq.getNodoDatos().existsASubir())
			{
				pVc.setVcASubir(rq.getNodoDatos().getASubir());
			}
			
			bReturn = pVc.insert(conn);
		}
		
		return bReturn;
	}


	private static long updatePafuCiclos(Connection conn,  CenOpePaFuCiclosServiceRequestDOMImpl rq, Date fecHorActual)
			throws InvalidRequest, 
			SQLException, 
			GcgcCorruptedRegisterException, 
			CenOpeClassMethodBadUseException
	{
		CenopePafuCiclos pPafuCiclos = null;
		
		ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = rq.getNodoDatos();
		
		// The children must be removed before the parent is read and updated, because every child
		// is rebuilt from the request afterwards.
		deleteRegTables(conn, rqDatos.getIdPafuCiclos());
		
		// Loads the stored row so that its previous edit date and revision can feed the revision
		// rule in updateTableCiclos.
		pPafuCiclos = CenopePafuCiclos.read(conn, rqDatos.getIdPafuCiclos());
		
		updateTableCiclos(conn, pPafuCiclos, rq, fecHorActual, rqDatos.getCodCentral(), rqDatos.getIdPafuCiclos());
		
		// The lock returned is whatever the object holds after updateTableCiclos has written it.
		return pPafuCiclos.getOptimistLock();
	}
	
	private static void deleteRegTables(Connection conn, long lIdPafuCiclos)
		throws SQLException, 
		GcgcCorruptedRegisterException, 
		CenOpeClassMethodBadUseException
	{
		String sWhere = "";
		String sClassName = "";
		
		List vTiposArranq = null;
		CenopePafuCiclosTipoArranq pTipoArr = null;
		
		// Start types are looked up first because their own children are keyed by the start-type
		// id, not by the cycle id.
		sWhere = "ID_PAFU_CICLOS = " + lIdPafuCiclos; 
		
		vTiposArranq = CenopePafuCiclosTipoArranq.search(
				conn,
				sWhere,
				"");
		
		if(!vTiposArranq.isEmpty())
		{
			// The grandchildren of each start type are deleted before the start types themselves.
			// Once the types are gone, their ids could not be found any more.
			for(int i = 0; i < vTiposArranq.size(); i++)
			{
				pTipoArr = (CenopePafuCiclosTipoArranq) vTiposArranq.get(i);
				
				sWhere = "ID_PAFU_TIPO_ARRANQUE = " + pTipoArr.getIdPafuTipoArranque();
				
				sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosConsumos";
				// deleteObject takes the persistence class name and a where clause, so each table
				// is addressed by its class.
				CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
				
				sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosPotEneHor";
				CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
				
				sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosVarTiempos";
				CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
				
			}
		}
		
		// With the grandchildren gone, the rows keyed directly by the cycle are removed. Preavisos
		// are not deleted here, because insertUpdateTableCiclosPreaviso updates or deletes them
		// row by row.
		sWhere = "ID_PAFU_CICLOS = " + lIdPafuCiclos;
		
		sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosTipoArranq";
		CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
		
		sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac";
		CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
		
		sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCiclosVc";
		CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
		
		
		
	}
		
	private static boolean updateTableCiclos(Connection conn, CenopePafuCiclos pPafuCiclos, 
			CenOpePaFuCiclosServiceRequestDOMImpl rq, Date fecHorActual, String sCodCentral, Long lIdPafuCiclos) 
		throws InvalidRequest, SQLException, GcgcCorruptedRegisterException
	{
	boolean bResult=true;
	
	ICenOpePaFuCiclosServiceRequest.NodoDatos rqDatos = rq.getNodoDatos();
	
	pPafuCiclos.setCodGrupo(rqDatos.getCodGrupo());
	
	// As on insert, the application date is nulled first and restored below when the request
	// carries FecHorAplica.
	pPafuCiclos.setNullFecHorAplicacion();
	
	Calendar cal1 = Calendar.getInstance();
	Calendar cal2 = Calendar.getInstance();
	// The stored edit date must be read before setFecEdicion overwrites it below. Reversing that
	// order would make every save look like a same-day save.
	cal1.setTime(pPafuCiclos.getFecEdicion());
	cal2.setTime(new java.util.Date(fecHorActual.getTime()));
	// Year, month and day are compared in the default time zone. A cycle last edited earlier the
	// same day with revision 2 becomes 3, and one last edited on any other day goes back to 0.
	if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
	{
		if(cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
		{
			if(cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH))
			{	
				pPafuCiclos.setNumRevision(pPafuCiclos.getNumRevision()+1);
			}
			else
			{
				pPafuCiclos.setNumRevision(0L);
			}
		}
		else
		{
			pPafuCiclos.setNumRevision(0L);
		}
	}
	else
	{
		pPafuCiclos.setNumRevision(0L);
	}
	
	pPafuCiclos.setFecEdicion(fecHorActual);
	
	pPafuCiclos.setNullCodUsuResponsable();
	
	pPafuCiclos.setIndDesactualizado(true);
	
	pPafuCiclos.setCodUsuAct(Long.toString(rq.getUser().getId()));
	
	pPafuCiclos.setFecHorActExtended(fecHorActual);
	
	// The plant code and id are passed in separately from rqDatos, but updatePafuCiclos supplies
	// them from that same node.
	pPafuCiclos.setCodCentral(sCodCentral);
	
	pPafuCiclos.setIdPafuCiclos(lIdPafuCiclos);
	
	// The lock comes from the request, so a client that sends none stores a null lock.
	if(rqDatos.getOptLock() == null)
	{
		pPafuCiclos.setNullOptimistLock();
	}
	else
	{
		pPafuCiclos.setOptimistLock(rqDatos.getOptLock());
	}
	
	if(rqDatos.getCodGrupo() == null)
	{
		pPafuCiclos.setNullCodGrupo();
	}
	else
	{
		pPafuCiclos.setCodGrupo(rqDatos.getCodGrupo());
	}
	
	// Unlike insertPafuCiclos, this path nulls the report type when the request has none.
	if(rqDatos.getIdPafuTipoInforme() == null)
	{
		pPafuCiclos.setNullIdPafuTiposInforme();
	}
	else
	{
		pPafuCiclos.setIdPafuTiposInforme(rqDatos.getIdPafuTipoInforme());
	}
	
	if(rqDatos.existsFecHorPublicada())
	{
		pPafuCiclos.setFecHorPublicadaExtended(new Date(rqDatos.getFecHorPublicada().getTime()));
	}
	else
	{
		pPafuCiclos.setNullFecHorPublicada();
	}
	
	if(rqDatos.existsFecHorRealizada())
	{
		pPafuCiclos.setFecHorRealizadaExtended(new Date(rqDatos.getFecHorRealizada().getTime()));
	}
	else
	{
		pPafuCiclos.setNullFecHorRealizada();
	}
	
	if(rqDatos.existsFecHorAplica())
	{
		pPafuCiclos.setFecHorAplicaExtended(new Date(rqDatos.getFecHorAplica().getTime()));
	}
	else
	{
		pPafuCiclos.setNullFecHorAplica();
	}
	
	// When the request has no Observaciones node, this whole block is skipped and the observation
	// columns keep the values read from the database. insertPafuCiclos nulls them instead.
	if(rqDatos.existsObservaciones())
	{
	
		if(rqDatos.getObservaciones().existsPosEscalones())
	    	{
			if(rqDatos.getObservaciones().getPosEscalones().existsSiNo())
			{
				// Only 1 counts as true, and any other value stores false, as on insert.
				if(rqDatos.getObservaciones().getPosEscalones().getSiNo().equals(new Long(1)))
    			{
    				pPafuCiclos.setEscalInfMin(true);
    			}
    			else
    			{
    				pPafuCiclos.setEscalInfMin(false);
    			}
			}
			else
			{
				pPafuCiclos.setNullEscalInfMin();
			}
			if(rqDatos.getObservaciones().getPosEscalones().existsComentario())
			{
				pPafuCiclos.setComentEscalInfMin(rqDatos.getObservaciones().getPosEscalones().getComentario());
			}
			else
			{
				pPafuCiclos.setNullComentEscalInfMin();
			}
	    	}
		else
	    	{
	    		pPafuCiclos.setNullEscalInfMin();
	    		pPafuCiclos.setNullComentEscalInfMin();
	    	}
		
		if(rqDatos.getObservaciones().existsPotMaxTemp())
	    	{
			if(rqDatos.getObservaciones().getPotMaxTemp().existsPotencia())
	    		{
				pPafuCiclos.setVarPotMax(rqDatos.getObservaciones().getPotMaxTemp().getPotencia());
	    		}
			else
	    		{
				pPafuCiclos.setNullVarPotMax();
	    		}
			if(rqDatos.getObservaciones().getPotMaxTemp().existsComentario())
	    		{
				pPafuCiclos.setVarPotMaxTempAmb(rqDatos.getObservaciones().getPotMaxTemp().getComentario());
	    		}
			else
	    		{
				pPafuCiclos.setNullVarPotMaxTempAmb();
	    		}
	    	}
		else
	    	{
	    		pPafuCiclos.setNullVarPotMax();
	    		pPafuCiclos.setNullVarPotMaxTempAmb();
	    	}
		if(rqDatos.getObservaciones().existsCargaExpVap())
	    	{
			if(rqDatos.getObservaciones().getCargaExpVap().existsAplica())
	    		{
	    			if(rqDatos.getObservaciones().getCargaExpVap().getAplica().equals(new Long(1)))
	    			{
	    				pPafuCiclos.setAplicaVarCargaExp(true);
	    			}
	    			else
	    			{
	    				pPafuCiclos.setAplicaVarCargaExp(false);
	    			}
	    		}
	    	else
			{
				pPafuCiclos.setNullAplicaVarCargaExp();
			}
			if(rqDatos.getObservaciones().getCargaExpVap().existsComentario())
	    		{
		    		pPafuCiclos.setVarCargaExpVapProc(rqDatos.getObservaciones().getCargaExpVap().getComentario());
		    	}
	    		else
	    		{
	    			pPafuCiclos.setNullVarCargaExpVapProc();
	    		}
	    	}
		else
	    	{
	    		pPafuCiclos.setNullAplicaVarCargaExp();
	    		pPafuCiclos.setNullVarCargaExpVapProc();
	    	}
	    	
	    	if(rqDatos.getObservaciones().existsBandaRegul())
	    	{
	    		if(rqDatos.getObservaciones().getBandaRegul().existsPotDesde())
	    		{
	    			pPafuCiclos.setBandaPotDesde(rqDatos.getObservaciones().getBandaRegul().getPotDesde());
	    		}
	    		else
	    		{
	    			pPafuCiclos.setNullBandaPotDesde();
	    		}
	    		
	    		if(rqDatos.getObservaciones().getBandaRegul().existsPotHasta())
	    		{
	    			pPafuCiclos.setBandaPotHasta(rqDatos.getObservaciones().getBandaRegul().getPotHasta());
				}
	    		else
	    		{
	    			pPafuCiclos.setNullBandaPotHasta();
	    		}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullBandaPotDesde();
	    		pPafuCiclos.setNullBandaPotHasta();
	    	}
	    	
	    	if(rqDatos.getObservaciones().existsAuxiliares())
	    	{
	    		if(rqDatos.getObservaciones().getAuxiliares().existsPotencia())
	    		{
	    			pPafuCiclos.setPotenciaAuxil(rqDatos.getObservaciones().getAuxiliares().getPotencia());
	    		}
	    		else
	    		{
	    			pPafuCiclos.setNullPotenciaAuxil();
	    		}
	    		
	    		if(rqDatos.getObservaciones().getAuxiliares().existsComentario())
	        	{
	    			pPafuCiclos.setAuxiliares(rqDatos.getObservaciones().getAuxiliares().getComentario());
	        	}
	        	else
	        	{
	        		pPafuCiclos.setNullAuxiliares();
	        	}
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullPotenciaAuxil();    		
	    		pPafuCiclos.setNullAuxiliares();
	    	}
	    	
	        if(rqDatos.getObservaciones().existsDescObserv())
	    	{
	    		pPafuCiclos.setObservaciones(rqDatos.getObservaciones().getDescObserv());
	    	}
	    	else
	    	{
	    		pPafuCiclos.setNullObservaciones();
	    	}
	}
	
	// The numeric and Prueba fields follow the insert rule: a present value is copied and an
	// absent one is nulled.
	if(rqDatos.existsNumCapAbMc())
	{
		pPafuCiclos.setCapacAbsMc(rqDatos.getNumCapAbMc());
	}
	else
	{
		pPafuCiclos.setNullCapacAbsMc();
	}
	
	if(rqDatos.existsNumCapAbMt())
	{
		pPafuCiclos.setCapacAbsMt(rqDatos.getNumCapAbMt());
	}
	else
	{
		pPafuCiclos.setNullCapacAbsMt();
	}
	
	if(rqDatos.existsNumCapAbPc())
	{
		pPafuCiclos.setCapacAbsPc(rqDatos.getNumCapAbPc());
	}
	else
	{
		pPafuCiclos.setNullCapacAbsPc();
	}
	
	if(rqDatos.existsNumProReMc())
	{
		pPafuCiclos.setProdReacMc(rqDatos.getNumProReMc());
	}
	else
	{
		pPafuCiclos.setNullProdReacMc();
	}
	
	if(rqDatos.existsNumProReMt())
	{
		pPafuCiclos.setProdReacMt(rqDatos.getNumProReMt());
	}
	else
	{
		pPafuCiclos.setNullProdReacMt();
	}
	
	if(rqDatos.existsNumProRePc())
	{
		pPafuCiclos.setProdReacPc(rqDatos.getNumProRePc());
	}
	else
	{
		pPafuCiclos.setNullProdReacPc();
	}
	
	if(rqDatos.existsPrueba())
	{
		pPafuCiclos.setPrueba(rqDatos.getPrueba());
	}
	else
	{
		pPafuCiclos.setNullPrueba();
	}
	
	// The single write for the parent row. Its result is returned to updatePafuCiclos.
	bResult = pPafuCiclos.update(conn);
	
	return bResult;
	}
		private static boolean insertUpdateTableCiclosPreaviso(
						Connection conn,
						CenOpePaFuCiclosServiceRequestDOMImpl request, 
						Date fecHorActual, 
						Long lIdPafuCiclos) 
			throws GcgcCorruptedRegisterException,
			SQLException,
			InvalidRequest 
		{
			
			// Preavisos are keyed by their own ids rather than deleted with the other children, so
			// each request entry says whether to insert, update or delete.
			ICenOpePaFuCiclosServiceRequest.NodoDatos paFuNodoDatos = request.getNodoDatos();
			
			ICenOpePaFuCiclosServiceRequest.NodoDatos.Preavisos paFuPreavisos = null;
			ICenOpePaFuCiclosServiceRequest.NodoDatos.Preavisos.Preaviso paFuPreaviso = null;
			
			CenopePafuCcPreaviso pafuCiclosPreaviso = null;
			boolean bResult = true;
			boolean bDelete = false;
			
			paFuPreavisos = paFuNodoDatos.getPreavisos();
			
			
			// The loop stops at the first entry that fails.
			for (int i=0; i<paFuPreavisos.getPreavisoCount() && bResult; i++) 
			{
				bDelete = false;
				paFuPreaviso = paFuPreavisos.getPreaviso(i);
				// An id of -1 marks a new preaviso: it gets a key from newId and a creation
				// timestamp, and is inserted further down.
				if(paFuPreaviso.getIdPafuPreaviso().longValue() == -1L)
				{
					pafuCiclosPreaviso = new CenopePafuCcPreaviso();
					pafuCiclosPreaviso.newId(conn);
					pafuCiclosPreaviso.setCreateDateTs(new Timestamp(fecHorActual.getTime()));
				}
				else
				{
					// Any other id must name a stored preaviso. If it is not found, the method
					// returns false at once, and the caller turns that into an SQLException.
					pafuCiclosPreaviso = CenopePafuCcPreaviso.read(conn, paFuPreaviso.getIdPafuPreaviso());
					
					if(pafuCiclosPreaviso == null)
					{
						bResult = false;
						return bResult;
						
					}
					// DeleteRow equal to 1 removes the stored row and skips the writing block
					// below for this entry.
					if(paFuPreaviso.getDeleteRow().longValue() == 1)
					{
						bDelete = true;
						pafuCiclosPreaviso.delete(conn);
					}
					else
					{
						// The lock sent by the client is copied onto the stored object before it
						// is updated.
						pafuCiclosPreaviso.setOptimistLock(paFuPreaviso.getOptimistLock()); 
						
					}
				}
				if(!bDelete)
				{
					// Audit fields are refreshed for both new and updated preavisos. The creation
					// timestamp is set only for new ones.
					pafuCiclosPreaviso.setUpdateProgram(
			    			new CenOpePafuCiclosService().getClass().getName());
					pafuCiclosPreaviso.setUpdateDateTs(new Timestamp(fecHorActual.getTime()));
					pafuCiclosPreaviso.setUpdateUser(Long.toString(request.getUser().getId()));
					
					
					// CodGrupo must hold a decimal long here. Otherwise Long.parseLong throws
					// NumberFormatException, and null throws it as well. executeBusinessImpl maps
					// that exception to a business error.
					pafuCiclosPreaviso.setIdSecuencialElementos(Long.parseLong(request.getNodoDatos().getCodGrupo()));
					pafuCiclosPreaviso.setTipoArranque(paFuPreaviso.getTipoArranque());
					pafuCiclosPreaviso.setPreaviso(paFuPreaviso.getDesPreaviso());
					// Links the preaviso to the cycle. On the update path this is the request id,
					// and on the insert path the key from newId.
					pafuCiclosPreaviso.setIdPafuCiclos(lIdPafuCiclos);
					
					// The same -1 test made at the top decides between insert and update.
					if(paFuPreaviso.getIdPafuPreaviso().longValue() == -1L)
					{
						
						bResult = pafuCiclosPreaviso.insert(conn);
					}
					else
					{
						bResult = pafuCiclosPreaviso.update(conn);
					}
				}
			}
			
			return bResult;
		}
          
	public Result getResult(ExecuteObject object) 
		throws CenBusinessRuleException
	{
	    // Returns the object stored by executeBusinessImpl, cast to Result.
	    Result result = 
				(Result)object.getBusinessObject();
	    
	    return result;
	}
}
