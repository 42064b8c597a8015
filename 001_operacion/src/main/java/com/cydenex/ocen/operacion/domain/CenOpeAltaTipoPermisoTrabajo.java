/*
 * Creates a work permit type and its ordered list of actions in one transaction, then returns the
 * new type's id. executeBusiness takes the connection and request from the ExecuteObject and
 * passes them to altaTipoPermisoTrabajo. That method validates the request, inserts the type row,
 * inserts one action row per listed item, and commits. executeBusiness stores the result as the
 * business object, which getResult later reads back. Each checked failure becomes a
 * CenBusinessRuleException with code -100, and the connection is always rolled back on the way
 * out.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermiso;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermisoAcc;
import com.cydenex.ocen.operacion.servlets.CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAltaTipoPermisoTrabajoInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeAltaTipoPermisoTrabajoOutResult;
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
import java.sql.SQLException;

/**
 * <p>ClassName: CenOpeAltaTipoPermisoTrabajo</p>
 *<p> <p>Esta clase implementa la altaTipoPermisoTrabajo</p></p>
 */
public class CenOpeAltaTipoPermisoTrabajo extends CenOpeStandardService
{
	/**
	 * Builds the text through ObjectAnalyzer, passing false and true as its two flags.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Se implementa el metodo abstracto executeBusiness
	 * @param object
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl rq = null;
		CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl rs = null;

		ICenOpeAltaTipoPermisoTrabajoInRequest.Data.ListadoAcciones listado = null;
		
		// The connection comes from the caller's ExecuteObject and is not opened here. The finally
		// block only rolls it back and clears this local reference, so the caller still owns it.
		Connection conn = object.getConnection();

		try
		{
			rq = (CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl)object.getRequest();
			rs = new CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl();

			listado = rq.getData().getListadoAcciones();
			// The action list is read from the request before altaTipoPermisoTrabajo runs
			// validateMandatoryFields, so a missing data section can fail here before validation.
			rs = altaTipoPermisoTrabajo(object, listado,conn);
			
			// getResult depends on this call; if any exception is thrown, this code never sets the
			// business object.
			object.setBusinessObject(rs);
		}
		catch( SQLException e )
		{
			// Most handlers format a bundle message with a parameter: 0 for SQL, request, register
			// and field errors, and 1 only when the result XML is invalid.
			final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException( e, -100, _ERROR_QS, MESSAGE );
		}
		catch( BusinessRuleException e )
		{
			// The business error's description is used as both the key and the message of the
			// rethrown exception.
			throw new CenBusinessRuleException( -100, e.getErrorDescription(), e.getErrorDescription() );
		}
		catch( InvalidResult e )
		{
			 final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(1));
			 throw Exception_helper.convertToCenBusinessRuleException( e, -100, _ERROR_XML, MESSAGE );
		}
        catch( InvalidRequest e )
        {
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException( e, -100, _ERROR_XML, MESSAGE );
        }
		catch (GcgcCorruptedRegisterException e) 
		{
			final String MESSAGE = 
				String_helper.format(object.getBundleValue(_ERROR_REGISTER), new Integer(0));
				
			throw Exception_helper.convertToCenBusinessRuleException(
				e, 
				-100, 
				_ERROR_REGISTER, 
				MESSAGE);						
		}
		catch (MissingMandatoryFieldException e) 
		{
			final String MESSAGE = 
				String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				
			throw Exception_helper.convertToCenBusinessRuleException(
				e, 
				-100, 
				_ERROR_XML, 
				MESSAGE);				
		}
		catch (InvalidValueFormatException e) 
		{
			final String MESSAGE =
				String_helper.format(object.getBundleValue(_ERROR_XML), new Integer(0));
				
			throw Exception_helper.convertToCenBusinessRuleException(
				e, 
				-100, 
				_ERROR_XML, 
				MESSAGE);			
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					// On success the commit inside altaTipoPermisoTrabajo has already run, so this
					// rollback leaves nothing pending. On failure it discards every uncommitted
					// insert, including a type row whose actions failed.
					conn.rollback();
					conn = null;	
				}
			}
			catch (SQLException e1)
			{				
				e1.printStackTrace();
			}

		}
	}
  
	/**
	 * Se implementa el metodo abstracto getResult
	 * @param object
	 * @return
	 * @throws CenBusinessRuleException
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// The cast assumes executeBusiness ran successfully and stored a result implementing this
		// interface.
		ICenOpeAltaTipoPermisoTrabajoOutResult res = 
			(ICenOpeAltaTipoPermisoTrabajoOutResult)object.getBusinessObject(); 

		return res;
	}



	//---------------------------------------------------------------------------
	//							altaTipoPermisoTrabajo
	//---------------------------------------------------------------------------
	/**
	 * <p>Este metodo implementa la operacion
	 * @param object objeto con los datos de entrada
	 * @return
	 * @throws CenBusinessRuleException
	 */
	protected CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl altaTipoPermisoTrabajo(
		ExecuteObject object,
		ICenOpeAltaTipoPermisoTrabajoInRequest.Data.ListadoAcciones listado,
		Connection _conn)
		throws 
			InvalidResult,
            InvalidRequest,
			SQLException, 
			GcgcCorruptedRegisterException, 
			MissingMandatoryFieldException, 
			InvalidValueFormatException,
			CenBusinessRuleException
	{

		CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl request = 
			(CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl)object.getRequest();
			
		// Validation runs before any id is generated or any row is inserted, so an incomplete
		// request writes nothing.
		request.validateMandatoryFields();
			
		CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl res = null;
		
		ICenOpeAltaTipoPermisoTrabajoInRequest.Data.ListadoAcciones.ItemAccion item = null;

		// Se crea el objeto de resultado
		res = new CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl();

		//----------------------------------------
		//      Insertar Tipo Permiso 
		//----------------------------------------
		// Se crea un objeto CenopePetrTipoPermiso y se empiezan
		// a rellenar los campos correspondientes
		CenopePetrTipoPermiso objCenopePetrTipoPermiso = new CenopePetrTipoPermiso();

		// Se crea unico identificador para el insert
		objCenopePetrTipoPermiso.newId(_conn);

		//1) Tipo permiso
		objCenopePetrTipoPermiso.setTipoPermiso(request.getData().getTipoPermiso());
		//2) Descripciï¿½n del tipo de permiso
		objCenopePetrTipoPermiso.setDesTipo(request.getData().getDescripcionPermiso());
		//3) Codigo del tipo de permiso
		objCenopePetrTipoPermiso.setCodTipoPer(request.getData().getCodigoPermiso());
		//4) Descripciï¿½n del peligro potencial
		objCenopePetrTipoPermiso.setPeligro(request.getData().getSePeligro());

		//FECHA_HORA_CREACION, FECHA_HORA_ACT		
		objCenopePetrTipoPermiso.setFecHorCreacionExtended(new java.sql.Date((new java.util.Date()).getTime()));
		// Creation and update stamps are two separate Date objects taken a moment apart, so they
		// can differ by a few milliseconds.
		objCenopePetrTipoPermiso.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));

		//PROGRAMA_ACT
		objCenopePetrTipoPermiso.setProgramaAct(this.getClass().getName());
		//COD_USUARIO_ACT
		objCenopePetrTipoPermiso.setCodUsuarioAct(new Long(object.getRequest().getUser().getId()).toString());

		// The type row is inserted on the shared connection without a commit, so it becomes
		// permanent only at the commit below.
		objCenopePetrTipoPermiso.insert(_conn);


		//----------------------------------------
		//      Insertar Lista Acciones
		//----------------------------------------
		// Se crea un objeto CenopePetrPermisoAccion y se empiezan
		// a rellenar los campos correspondientes
		CenopePetrTipoPermisoAcc objCenopePetrPermisoAccion = null;

		// With zero actions the type is still inserted and committed, and the result carries its
		// type id as well.
		int NUMEROITEMS = listado.getItemAccionCount();		
		if (NUMEROITEMS > 0)
		{
			// Actions are inserted in list order. Each row's order value comes from the item
			// itself, not from the loop index i.
			for ( int i = 0 ; i < NUMEROITEMS ; i++ )
			{
				// Each action row reuses the id that newId placed on the type object, which links
				// every action to the type inserted above.
				item = listado.getItemAccion(i);		
				objCenopePetrPermisoAccion = new CenopePetrTipoPermisoAcc();
		
				// Identificador del permiso
				objCenopePetrPermisoAccion.setIdTipoPer(objCenopePetrTipoPermiso.getIdTipoPer());
				// Orden de la accion
				objCenopePetrPermisoAccion.setOrden(item.getOrden());
				// Identificador de la accion
				objCenopePetrPermisoAccion.setIdAccion(new Long(item.getCodigoAccion()));

				//FECHA_HORA_CREACION, FECHA_HORA_ACT		
				objCenopePetrPermisoAccion.setFecHorCreacionExtended(new java.sql.Date((new java.util.Date()).getTime()));
				objCenopePetrPermisoAccion.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));

				//PROGRAMA_ACT
				objCenopePetrPermisoAccion.setProgramaAct(this.getClass().getName());
				//COD_USUARIO_ACT
				objCenopePetrPermisoAccion.setCodUsuarioAct(new Long(object.getRequest().getUser().getId()).toString());

				objCenopePetrPermisoAccion.insert(_conn);

			}
			
		}
		// Se devuelve el id del tipo permiso de trabajo creado  
		res.setCenOpeTipoPermisoId(objCenopePetrTipoPermiso.getIdTipoPer());
		// The single commit covers the type row and all its action rows together. If any insert
		// throws first, none of them is kept.
		_conn.commit();			
					
		return res;
	}


	/**
	 * These are bundle keys used by executeBusiness to look up error messages, and they also serve
	 * as the keys of the exceptions it throws.
	 */
	private final String _ERROR_XML = "InvalidXMLFormat";
	private final String _ERROR_QS = "ErrorWhileExecutingMethod";
	private final String _ERROR_REGISTER = "CorruptedRegister";
}
