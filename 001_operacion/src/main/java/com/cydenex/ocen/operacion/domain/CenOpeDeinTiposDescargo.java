package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrAccData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrAccExt;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrAccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrTarjData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrTarjHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinTarjData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinTarjHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinTiposDescData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinTiposDescHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeinAgrAcc;
import com.cydenex.ocen.operacion.persistence.CenopeDeinAgrTarj;
import com.cydenex.ocen.operacion.persistence.CenopeDeinAgrTarjExt;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinTiposDescDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinTiposDescInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinTiposDescModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescModifRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**Permite el acceso a los tipos de descargo.*/
public class CenOpeDeinTiposDescargo implements Service
{
	
	/**Identifica el bundle de errores.*/
	private static final String _szBundleClassName="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/**Log. */
	private static Log logInstance=null;
	
	/**
	 * One shared log instance serves all requests.
	 */
	static
	{
		logInstance=Log.getInstance();
	}
	
	/*	(non-Javadoc)
	 * @see isf.servlets.Service#execute(isf.servlets.Request)
	 */	
	public Result execute(Request request) throws BusinessRuleException
	{
		Result rs=null;
		Method method=null;
		String methodName=null;
		Country country=null;
		Language language=null;
		ResourceBundle errorBundle=null;
		Pool dbPool=null;
		Connection conn=null;
		String DB=null;
		
		try
		{
			rs=new ResultDOMImpl();
			language=request.getLanguage();
	    	country=request.getCountry();
	    	method=request.getMethod();
			// Language and country of the request pick the message bundle. The same bundle also
			// supplies the database profile name and the error texts below.
			errorBundle=ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
			
			// Obtención de la conexión a la BBDD
			DB=CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool=Pool.getInstance();
			conn=dbPool.getConnection(DB,this.getClass().getName());
            // Nothing is committed automatically. Each operation commits once, only after its
            // final write reports success, so the group, card and link rows and the descargo type
            // are written together. Writes not committed by then are rolled back before the
            // connection returns to the pool.
            conn.setAutoCommit(false);
			
			/** Recepción del método a ejecutar */
			methodName=method.getMethodName();
			
			// The method name selects at most one operation. An unknown name skips all three, and
			// the empty ResultDOMImpl created above is returned with only the method set.
			if (methodName.compareTo("CenOpeDeinTiposDescDel")==0)
			{
				rs=this.delete(conn,request,errorBundle);
			}
			if(methodName.compareTo("CenOpeDeinTiposDescInsert")==0)
			{
				rs=this.insert(conn,request,errorBundle);
			}	
			if(methodName.compareTo("CenOpeDeinTiposDescModif")==0)
			{
				rs=this.update(conn,request,errorBundle);
			}
			
			rs.setMethod(method);
			
		}
		catch (isf.servlets.InvalidRequest e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			// The argument 0 marks a request failure and 1 a result failure, reported under the
			// same message key.
			Object[] errores = {new Integer(0)};
			// Every failure is turned into a BusinessRuleException with code -100. The cast relies
			// on the bundle being the CenOpeResourceBundle named above.
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100L);
		}
		catch (isf.servlets.InvalidResult e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100L);
		}
		catch (java.sql.SQLException e)
		{
			Object[] errores = {e.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100L);
		}	
		catch (isf.servlets.MissingMandatoryFieldException e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100L);
		}
		catch (isf.servlets.InvalidValueFormatException e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100L);
		}
		catch (isf.persistence.GcgcCorruptedRegisterException e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100L);
		}
		catch (CenOpeClassMethodBadUseException e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("TableAccessError"),-100L);
		}
		catch (isf.util.GcqsQuerySystemException e)
		{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100L);
		} 
		finally
		{
			// The connection is returned only if both the profile name and the connection were
			// obtained. A failure before that point has nothing to free.
			if ( (conn!=null) && (DB!=null))
			{
				try
				{
					conn.rollback();
				}
				catch (SQLException e)
				{
					logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
				}
				dbPool.freeConnection(DB,this.getClass().getName(),conn);
			}
			conn=null;
		}
		
		return rs;
	}
	
	/** Insert de un tipo de descargo 
	 * @param conn Conexión con la base de datos.
	* @param request Datos de entrada. 
	* @param errorBundle Bundle de errores.
	* @return Result. */
	private ResultDOMImpl insert(Connection conn, Request request, ResourceBundle errorBundle)
												  throws InvalidResult,
													 	 InvalidRequest,
												 		 SQLException,
														 MissingMandatoryFieldException,
												 		 InvalidValueFormatException,
												 		 GcgcCorruptedRegisterException,
 												 	     BusinessRuleException,
														 GcqsQuerySystemException											  
	{
	 
		// A new descargo type is inserted with its optional action group and card group. The group
		// ids are drawn before the type row is written, so the type can store them.
		CenOpeRqHeaderData header=null;
		CenOpeDeinTiposDescData tiposDescData=null;
		CenOpeDeinAgrAccData agrAccData=null;
		CenOpeDeinAgrTarjData agrTarjData=null;
		
		CenOpeDeinTiposDescHelper tiposDescHelper=null;
		CenOpeDeinHelper agrAccHelper=null;
		CenOpeDeinTarjHelper tarjHelper=null;
		
		ICenOpeDeinTiposDescInsertRequest.NodoDatos.ListaAcciones nodoListaAgrAcc=null;
		ICenOpeDeinTiposDescInsertRequest.NodoDatos.ListaTarjetas nodoListaAgrTarj=null;
		
		CenOpeDeinTiposDescInsertRequestDOMImpl rq=(CenOpeDeinTiposDescInsertRequestDOMImpl)request;
		ResultDOMImpl result=new ResultDOMImpl();
		
	 
		rq.validateMandatoryFields();
		
		header=new CenOpeRqHeaderData(rq,conn);
		tiposDescData=new CenOpeDeinTiposDescData(rq);



		nodoListaAgrAcc=rq.getNodoDatos().getListaAcciones();
		int iNumAgrAcciones=nodoListaAgrAcc.getRegCount();
		
		
		if (iNumAgrAcciones>0)
		{
		
			// The group id is drawn only when the list has entries. An empty list leaves the
			// descargo type without a new action group id.
			Vector vAgrAccData=new Vector(iNumAgrAcciones);
			CenOpeDeinAgrAccExt agrAccDbExt=new CenOpeDeinAgrAccExt();
			agrAccDbExt.newIdAgrAcc();
			long idAgrAcc=agrAccDbExt.getIdAgrAcc();
			tiposDescData.setIdAgrAcc(idAgrAcc);
									
			for (int i=0;i<iNumAgrAcciones;i++)
			{
				
				agrAccData=new CenOpeDeinAgrAccData(nodoListaAgrAcc.getReg(i),idAgrAcc);
				vAgrAccData.addElement(agrAccData);
				
			}
			
			agrAccHelper=new CenOpeDeinHelper();
			
			Vector vIDsAcciones=new Vector();
			agrAccHelper.updateDeinAgrAcc(header,vAgrAccData,vIDsAcciones,1,errorBundle); // tipo=1 ya que es un insert
		
		} // Fin acciones del agrupador
		
		
		
		nodoListaAgrTarj=rq.getNodoDatos().getListaTarjetas();		
		int iNumAgrTarjetas=nodoListaAgrTarj.getRegCount();
		
		if (iNumAgrTarjetas>0)
		{
			
			// As with actions, the card group id is drawn only for a non-empty list, and every
			// card in this request shares it.
			Vector vAgrTarjData=new Vector(iNumAgrTarjetas);
			CenopeDeinAgrTarjExt agrTarjDbExt=new CenopeDeinAgrTarjExt();
			agrTarjDbExt.newIdAgrTarj();
			long idAgrTarj=agrTarjDbExt.getIdAgrTarj();
			tiposDescData.setIdAgrTarj(idAgrTarj);
									
			for (int i=0;i<iNumAgrTarjetas;i++)
			{
				
				// inserción de la tarjeta
				CenOpeDeinTarjData tarjData=new CenOpeDeinTarjData(nodoListaAgrTarj.getReg(i),header);
				tarjHelper=new CenOpeDeinTarjHelper();
				// The card row must exist first, because its generated id is what the group link
				// stores.
				long idTarjeta=tarjHelper.insertTarj(header,tarjData,errorBundle);
				
				
				agrTarjData=new CenOpeDeinAgrTarjData(nodoListaAgrTarj.getReg(i));
				
				agrTarjData.setIdAgrTarj(idAgrTarj);
				agrTarjData.setIdTarjeta(idTarjeta);
				
				vAgrTarjData.addElement(agrTarjData);
				
			}
			
			CenOpeDeinHelper agrTarjHelper=new CenOpeDeinHelper();
			
			Vector vIDsTarjetas=new Vector();
			agrTarjHelper.updateDeinAgrTarj(header,vAgrTarjData,vIDsTarjetas,1,errorBundle); // tipo=1 ya que es un insert
		
		
		} // Fin tarjetas del agrupador
		
		
		// inserción del tipo de descargo (incluye tanto el de acciones como el de tarjetas)
		tiposDescHelper=new CenOpeDeinTiposDescHelper();
		long lIdTipoDescargo= tiposDescHelper.insertTiposDesc(header,tiposDescData,errorBundle);
		
		// The commit depends only on the returned type id being positive. Otherwise the groups,
		// cards and links written above are rolled back when the connection is released.
		if (lIdTipoDescargo>0){
			conn.commit();
		}
		
		return result;

	}


	/** Modificación de un tipo de descargo
	* @param conn Conexión con la base de datos.
	* @param request Datos de entrada. 
	* @param errorBundle Bundle de errores.
	* @return Result. */
	private ResultDOMImpl update(Connection conn, Request request, ResourceBundle errorBundle)
											throws InvalidResult,
												   InvalidRequest,
												   SQLException,
												   MissingMandatoryFieldException,
												   InvalidValueFormatException,
												   GcgcCorruptedRegisterException,
												   BusinessRuleException,
												   CenOpeClassMethodBadUseException,
												   GcqsQuerySystemException 
	{
	 
		// The action and card groups are edited entry by entry, then the descargo type itself. The
		// group ids must be final before the type update, because the type stores them.
		boolean bModif=true;
		CenOpeRqHeaderData header=null;
		CenOpeDeinTiposDescData tiposDescData=null;
		CenOpeDeinAgrAccData agrAccData=null;
		CenOpeDeinAgrTarjData agrTarjData=null;
		CenOpeDeinTarjData tarjData=null;
		ICenOpeDeinTiposDescModifRequest.NodoDatos.AgrAcciones agrAcciones=null;
		ICenOpeDeinTiposDescModifRequest.NodoDatos.AgrTarjetas agrTarjetas=null;
		
		CenOpeDeinTiposDescHelper tiposDescHelper=null;
		CenOpeDeinAgrAccHelper agrAccHelper=null;
		CenOpeDeinAgrTarjHelper agrTarjHelper=null;
		CenOpeDeinTarjHelper tarjHelper=null;
		
		CenopeDeinAgrAcc agrAccPersistence=null;
		CenopeDeinAgrTarj agrTarjPersistence=null;
		
		long idAgrAcc;
		long idAgrTarj;
		
		CenOpeDeinTiposDescModifRequestDOMImpl rq=(CenOpeDeinTiposDescModifRequestDOMImpl)request;
		ResultDOMImpl result=null;
	 
		rq.validateMandatoryFields();
		
		result=new ResultDOMImpl();
		
		header=new CenOpeRqHeaderData(rq,conn);
		tiposDescData=new CenOpeDeinTiposDescData(rq);
		
		// Conjunto de acciones del agrupador.
		agrAcciones=rq.getNodoDatos().getAgrAcciones();
		
		int iNumAcciones=agrAcciones.getAccionCount();
		
		if (iNumAcciones>0)
		{

			
			// Si el idAgrAcciones está vacío hay que insertarlo (hacemos el newIdAgr de ocen)
			if  (agrAcciones.getIdAgrAcc()==null)
			{
				
				// Insertar la agrupación de acciones obteniendo el nuevo ID de la sec de ocen.
				CenOpeDeinAgrAccExt agrAccDbExt=new CenOpeDeinAgrAccExt();
				agrAccDbExt.newIdAgrAcc();
				idAgrAcc=agrAccDbExt.getIdAgrAcc();
			
				tiposDescData.setIdAgrAcc(idAgrAcc);
			}
			else
			{
				idAgrAcc=agrAcciones.getIdAgrAcc().longValue();
			}
				
			for (int i=0;i<iNumAcciones;i++)
			{
					
					agrAccData=new CenOpeDeinAgrAccData(agrAcciones.getAccion(i));
					
					agrAccHelper=new CenOpeDeinAgrAccHelper();
					
					agrAccData.setIdAgrAcc(idAgrAcc);
					
					// An id of 0 marks a new link. Its id is drawn on this connection before the
					// insert. For an existing link, only a delete flag of exactly 1 removes it;
					// any other value, or no flag, updates it.
					if ((agrAccData.getIdDeinAgrAcc())==0){
						// insert
					CenopeDeinAgrAcc agrAccDb=new CenopeDeinAgrAcc();
					agrAccDb.newId(conn);
					agrAccData.setIdDeinAgrAcc(agrAccDb.getIdDeinAgrAcc());
					
					agrAccHelper.insertAgrAcc(header,agrAccData,errorBundle);
				}	
					else{
						if (agrAcciones.getAccion(i).getDelete()!=null && 
								agrAcciones.getAccion(i).getDelete().longValue()==1){
							// delete de un registro existente
							agrAccHelper.deleteAgrAcc(header,agrAccData,errorBundle);
							
						}else{
							// update de un registro existente
							agrAccHelper.updateAgrAcc(header,agrAccData,errorBundle);
						}	
					}	
				}
		}

		// Se comprueba si hay alguna acción en la agrupación
		String sWhere=" id_agr_acc='"+tiposDescData.getIdAgrAcc() +"'";
		Vector vAgrAcc=CenopeDeinAgrAcc.search(header.getConn(),sWhere,"");
		if  (vAgrAcc.size() ==0 ) {
			// si esta vacio hay que dejar a null la ultima agr acciones insertada.
			tiposDescData.setNullIdAgrAcc();
		}// Fin acciones del agrupador
		
		// Conjunto de tarjetas del agrupador
		agrTarjetas=rq.getNodoDatos().getAgrTarjetas();
		int iNumRegAgrTarjetas=agrTarjetas.getRegAgrTarjetasCount();
		
		if (iNumRegAgrTarjetas>0)
		{
		
			if (agrTarjetas.getIdAgrTarj()==null || agrTarjetas.getIdAgrTarj().longValue()==0 )
			{
				
				// Inserción de la agrupación de tarjetas obteniendo el nuevo ID de la sec de ocen.
				CenopeDeinAgrTarjExt agrTarjDbExt=new CenopeDeinAgrTarjExt();
				agrTarjDbExt.newIdAgrTarj();
				idAgrTarj=agrTarjDbExt.getIdAgrTarj();
				tiposDescData.setIdAgrTarj(idAgrTarj);
			}
			else
			{
				idAgrTarj=agrTarjetas.getIdAgrTarj().longValue();
				
			}
			
			for (int i=0;i<iNumRegAgrTarjetas;i++)
			{
				
				
				tarjHelper=new CenOpeDeinTarjHelper();
				agrTarjHelper=new CenOpeDeinAgrTarjHelper();
				
				agrTarjData=new CenOpeDeinAgrTarjData(agrTarjetas.getRegAgrTarjetas(i),idAgrTarj);
				
				int iNumTarjetas=agrTarjetas.getRegAgrTarjetas(i).getTarjetaCount();
				
				// A card is inserted, and its new id linked, only when the entry holds exactly one
				// card. With none, or several, the link keeps the card id built from the request.
				if (iNumTarjetas==1)
				{
					tarjData=new CenOpeDeinTarjData(agrTarjetas.getRegAgrTarjetas(i).getTarjeta(0),header);
						
					long idTarjeta=tarjHelper.insertTarj(header,tarjData,errorBundle);
					
					agrTarjData.setIdTarjeta(idTarjeta);
				
				}				
				
				// Unlike actions, no link id is drawn here before the insert.
				if  (agrTarjData.getIdDeinAgrTarj()==0){
					// insert.					
					agrTarjHelper.insertAgrTarj(header,agrTarjData,errorBundle);
				}else{
					if (agrTarjetas.getRegAgrTarjetas(i).getDelete() !=null  && 
							agrTarjetas.getRegAgrTarjetas(i).getDelete().longValue()==1){
						// delete.
						agrTarjHelper.deleteAgrTarj(header,agrTarjData,errorBundle);
					}else{
						// update.
						agrTarjHelper.updateAgrTarj(header,agrTarjData,errorBundle);
					}
					
				}
				
			}
		}
		
		
		// Se comprueba si hay alguna tarjeta en la agrupación de las tarjetas
		sWhere=" id_agr_tarj='"+tiposDescData.getIdAgrTarj() +"'";
		Vector vAgrTarj=CenopeDeinAgrTarj.search(header.getConn(),sWhere,"");
		if  (vAgrTarj.size() ==0 ){
			// si esta vacio hay que dejar a null la ultima agr tarjetas insertada.
			tiposDescData.setNullIdAgrTarj();
		}// Fin tarjetas del agrupador
		
		
		if (bModif){
			tiposDescHelper=new CenOpeDeinTiposDescHelper();
			// The commit follows only a true result from the type update, after all group and link
			// changes above.
			bModif=tiposDescHelper.updateTiposDesc(header,tiposDescData,errorBundle);
			if (bModif){
				conn.commit();
			}
			
			
		}
		
		return result;

	}

	
	/** Delete un tipo de descargo.
	 * @param conn Conexión con la base de datos.
	* @param request Datos de entrada. 
	* @param errorBundle Bundle de errores.
	* @return Result. */
	private ResultDOMImpl delete(Connection conn, Request request, ResourceBundle errorBundle)
												  throws InvalidResult,
													 	 InvalidRequest,
												 		 SQLException,
														 MissingMandatoryFieldException,
												 		 InvalidValueFormatException,
 												 	     BusinessRuleException
	{
	 
		// The delete uses only the data read from the delete request.
		boolean bDeleted=false;
		CenOpeRqHeaderData header=null;
		CenOpeDeinTarjData tarjData=null;
		CenOpeDeinTiposDescData tiposDescData=null;
		CenOpeDeinTiposDescHelper tiposDescHelper=null;
	 	 
		CenOpeDeinTiposDescDelRequestDOMImpl rq=(CenOpeDeinTiposDescDelRequestDOMImpl)request;
		ResultDOMImpl result=null;
	 
		rq.validateMandatoryFields();
		
		result=new ResultDOMImpl();
		
		header=new CenOpeRqHeaderData(rq,conn);
		tiposDescData=new CenOpeDeinTiposDescData(rq);
		
		
		tiposDescHelper=new CenOpeDeinTiposDescHelper();
		// Only the descargo type is passed to the helper here, and the commit follows only when it
		// reports a deletion.
		bDeleted=tiposDescHelper.deleteTiposDesc(header,tiposDescData,errorBundle);
		if (bDeleted){
			conn.commit();
		}	
	 
			
		return result;

	}		
	
	
}
