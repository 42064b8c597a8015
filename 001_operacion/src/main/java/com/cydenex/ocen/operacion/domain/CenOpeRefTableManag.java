/*
 * Applies a request that assigns or unassigns a list of modules to one element, then reports which
 * unassignments the helpers flagged. executeBusiness drives the work: it calls updateModuleNodeRef
 * on the request's connection and turns every checked failure into a CenBusinessRuleException with
 * code -100. updateModuleNodeRef reads the existing relation rows for each module, hands the
 * change to the matching CenOpeRefTableManagHelper method, commits, and stores the built result on
 * the ExecuteObject. getResult then reads that stored object back, so it must run after
 * executeBusiness. The module identifiers come from CenOpeShared, and five of them are cached in
 * static fields that every call overwrites.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeRefTableManagHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeBdiRelModInst;
import com.cydenex.ocen.operacion.servlets.CenOpeRefTableManagRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRefTableManagResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRefTableManagRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRefTableManagResult;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRefTableManag
extends CenOpeStandardService
{
  public CenOpeRefTableManag() {
    super();
  }

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Casts the business object that updateModuleNodeRef stored on the ExecuteObject back to the
   * result interface; if executeBusiness did not run first, this returns whatever object was
   * stored earlier.
   */
  public Result getResult(ExecuteObject object)
  throws CenBusinessRuleException
  {
    ICenOpeRefTableManagResult result = (ICenOpeRefTableManagResult)object.getBusinessObject();
    return (Result)result;
  }

  public void executeBusiness(ExecuteObject object)
  throws CenBusinessRuleException
  {
    // The service uses the connection that belongs to the ExecuteObject, and updateModuleNodeRef
    // commits that same connection itself.
    Connection conn = object.getConnection();
    try
    {    	
 	  updateModuleNodeRef (object, conn);      	
    }
    catch(SQLException eP)
    {
      // Each catch below looks up a localized message by bundle key and formats it with one
      // integer argument, so every failure reaches the caller with the same code -100 but a key
      // that names the kind of failure.
      String KEY = "ErrorWhileExecutingMethod";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(eP,-100,KEY,MESSAGE);
    }
    catch(BusinessRuleException eP)
    {
      // A BusinessRuleException raised by a helper keeps its own description, which is used for
      // both the key and the message instead of a bundle lookup.
      throw new CenBusinessRuleException(-100, eP.getErrorDescription(), eP.getErrorDescription());
    }
    catch(InvalidResult eP)
    {
      /***********************************************/
      /* -100:Invalid Result                         */
      /***********************************************/
      String KEY = "InvalidXMLFormat";
      // This branch is the only one that passes 1 rather than 0 to the message formatter.
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException
            (eP,-100,KEY,MESSAGE);
    }
    catch(InvalidRequest eP)
    {
      /************************************************/
      /* -100:Invalid Request                         */
      /************************************************/
      eP.printStackTrace();
      String KEY = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException
            (eP,-100,KEY,MESSAGE);
    }
    catch(GcgcCorruptedRegisterException eP)
    {
      String KEY = "CorruptedRegister";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(eP,-100,KEY,MESSAGE);
    }
    catch(MissingMandatoryFieldException eP)
    {
      /***********************************************/
      /* -100:Mandatory fields missing               */
      /***********************************************/
      String KEY = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException
            (eP,-100,KEY,MESSAGE);
    }
    catch(InvalidValueFormatException eP)
    {
      /*********************************************************/
      /* -100:Invalid Value Format Exception                   */
      /*********************************************************/
      String KEY = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException
            (eP,-100,KEY,MESSAGE);
    }
    catch(GcqsQuerySystemException eP)
    {
      String KEY = "ErrorWhileExecutingMethod";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(eP,-100,KEY,MESSAGE);
    }    
    finally
    {
      // The rollback runs on both outcomes: after a failure it discards any changes not yet
      // committed, and after success the commit in updateModuleNodeRef has already made the work
      // permanent.
      try
      {
        if (conn!=null)
        {
           conn.rollback();
           conn = null;
        }
      }     
      catch(SQLException eP)
      {
        // A failing rollback is only printed, so it never replaces the exception already
        // propagating from the try block.
        eP.printStackTrace();
      }
    }
  }
  
  /**
   * Handles each module listed in the request in order, either creating or removing its link to
   * the element given by the global node. It commits once at the end, so a failure partway through
   * leaves all earlier changes uncommitted for the caller's rollback.
   */
  static private void updateModuleNodeRef(ExecuteObject object, Connection _conn)
  throws BusinessRuleException,
  MissingMandatoryFieldException,
  InvalidValueFormatException,InvalidRequest, InvalidResult,SQLException,
  GcgcCorruptedRegisterException,IllegalArgumentException,GcqsQuerySystemException
  {
  	String _BDIBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	ResourceBundle _bundle = ResourceBundle.getBundle(_BDIBundleClassName, object.getBundle().getLocale());	           	
	Log log=Log.getInstance();

    //Variables
	int iNumModules = 0;
	int iCont = 0;
	int iNewNode = 0;
	int iResult = 0;
	int iDege = 0;
	int iInge = 0;
	int iInin = 0;
	int iRela = 0;
	
	// bFirst starts true and is set to true again inside the loop, so the result-building block
	// after the loop runs on every call.
	boolean bFirst = true;
	boolean bConfTurnos = false;
	                      
	
    // The header carries the connection and the requester's user, language, profile and country,
    // and most desassign helpers receive it in place of the ExecuteObject.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),_conn);
    CenopeBdiRelModInst pBdiRelModInst 				= null;	
	
	header.setConn(_conn);
    header.setUser(object.getRequest().getUser());
    header.setLanguage(object.getRequest().getLanguage());
    header.setProfile(object.getRequest().getProfile());
    header.setCountry(object.getRequest().getCountry());
    
    ICenOpeRefTableManagRequest.Global				globalNode				= null;	
	ICenOpeRefTableManagRequest.Global.Module		module					= null;	
	// eltos holds the relation rows found for the current module, and it is replaced on every loop
	// pass.
	List 											eltos 					= new Vector();	
	List 											vContNotDesAssign	 	= new Vector();
	// vContMedidas keeps the list returned by the latest counter unassignment, so the result
	// reports only that list.
	List 											vContMedidas 			= new Vector();	
	List 											vDegeDesAssign	 		= new Vector();	
	List 											vIngeDesAssign	 		= new Vector();	
	List 											vIninDesAssign	 		= new Vector();	
	List 											vRelaDesAssign	 		= new Vector();	
	
	ICenOpeRefTableManagResult.Global           global                  = new ICenOpeRefTableManagResult.Global();
	CenOpeRefTableManagResultDOMImpl  			result          		= new CenOpeRefTableManagResultDOMImpl();
	ICenOpeRefTableManagResult.Global.Contadores			contador	= null;
	ICenOpeRefTableManagResult.Global.Contadores.Medidas	medida		= null;
	ICenOpeRefTableManagResult.Global.Deges					dege		= null;
	ICenOpeRefTableManagResult.Global.Inges					inge		= null;
	ICenOpeRefTableManagResult.Global.Inin					inin		= null;
	ICenOpeRefTableManagResult.Global.Rela					rela		= null;
	
	// These statics are refreshed from CenOpeShared before the result is built, so the identifiers
	// placed in the result come from the current call.
	_ID_COMUN_MODULOS_CONT = new Long(CenOpeShared.getIdComunModuleCont());		            
	_ID_COMUN_MODULOS_DEGE = CenOpeShared.getIdComunModulosDege();		            
	_ID_COMUN_MODULOS_INGE = CenOpeShared.getIdComunModulosInge();       
	_ID_COMUN_MODULOS_ININ = CenOpeShared.getIdComunModulosInin();       
	_ID_COMUN_MODULOS_RELA = CenOpeShared.getIdComunModuloRelatorio();      
	
    CenOpeRefTableManagRequestDOMImpl request = 
      (CenOpeRefTableManagRequestDOMImpl)object.getRequest();
    // Validation runs before any database work, so a missing mandatory field fails the call before
    // any row is changed.
    request.validateMandatoryFields();
    //
    // Obtenemos el nodo global y el id de elementos
    //
    globalNode = request.getGlobal();
	iNumModules = globalNode.getModuleCount();
	// Every module in the request applies to this single element identifier.
	long lIdSecElementos = globalNode.getIdSecuencialElementos();
	//
	//Recorremos para ver si se Asigna o Desasigna
	//
	for ( int i = 0; i < iNumModules; i++ )
	{
	    module = globalNode.getModule(i);

	    long lIdComunModulos = module.getIdComunModulos();

	    // For example, module 5 and element 42 give the filter ID_COMUN_MODULOS = 5 AND
	    // ID_BDI_INST = 42.
	    String strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos;
	    eltos = CenopeBdiRelModInst.search(_conn,strWhere, "");		
		// An assign request does anything only when no relation row exists yet, so repeating the
		// same assign does not create a second link.
		if (module.getAsignado())
		{
	        if ( eltos.size() == 0 || eltos == null )
	        {
				// Module identifiers are matched in this fixed order, and an identifier that
				// matches none of them falls to the final else, which calls assignRagi.
				if ( lIdComunModulos == CenOpeShared.getIdComunModuleCont() )
				{
					CenOpeRefTableManagHelper.assignCont(object, _conn,lIdSecElementos,lIdComunModulos);	
				}
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosDege().longValue() )
				{
					CenOpeRefTableManagHelper.assignDege(object, _conn,lIdSecElementos,lIdComunModulos);	
				}			
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosInge().longValue() )
				{
					CenOpeRefTableManagHelper.assignInge(object, _conn,lIdSecElementos,lIdComunModulos);	
				}			
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosInin().longValue() )
				{
					CenOpeRefTableManagHelper.assignInin(object, _conn,lIdSecElementos,lIdComunModulos);	
				}			
				else if ( lIdComunModulos == CenOpeShared.getPadiEnelIndModule() )
				{					
					// This branch and the final else call the same helper, so the PadiEnel module
					// and any unrecognised module are assigned in the same way.
					CenOpeRefTableManagHelper.assignRagi(object, _conn,lIdSecElementos,lIdComunModulos);	
				}
				else if ( lIdComunModulos == CenOpeShared.getIdComunModuloRelatorio().longValue() )
				{
					CenOpeRefTableManagHelper.assignRela(object, _conn,lIdSecElementos,lIdComunModulos);	
				}
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosSfioro().longValue() )
				{
					CenOpeRefTableManagHelper.assignSfiori(object, _conn,lIdSecElementos,lIdComunModulos);	
				}		
				else if ( lIdComunModulos == (new Long(CenOpeShared.getIdComunModulosInim()).longValue()) )
				{
					CenOpeRefTableManagHelper.assignInim(object, _conn,lIdSecElementos,lIdComunModulos);	
				}	
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosBloq().longValue() )
				{
					CenOpeRefTableManagHelper.assignBloq(object, _conn,lIdSecElementos,lIdComunModulos);	
				}
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosProca().longValue() )
				{
					CenOpeRefTableManagHelper.assignProca(object, _conn,lIdSecElementos,lIdComunModulos);	
				}			
				else
				{
					CenOpeRefTableManagHelper.assignRagi(object, _conn,lIdSecElementos,lIdComunModulos);	
				}		
            }
		}
		else
		{
			// An unassign request does anything only when a relation row exists, so unassigning a
			// module that is not linked is skipped silently.
			if ( eltos != null && eltos.size() > 0 )
			{
				bFirst = true;
				if ( lIdComunModulos == CenOpeShared.getIdComunModuleCont() )
				{
					// For counters, the helper returns a list of entries, and a non-empty list is
					// what marks the counter module for reporting in the result.
					vContMedidas = CenOpeRefTableManagHelper.desassignCont(header, _conn,lIdSecElementos,lIdComunModulos);	
					if ( vContMedidas != null && vContMedidas.size() > 0 )
					{
						vContNotDesAssign.add(new Long(lIdSecElementos));
						iCont = 1;
						iNewNode = 1;
					}					
				}
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosDege().longValue() )
				{
					iResult = CenOpeRefTableManagHelper.desassignDege(header, _conn,lIdSecElementos,lIdComunModulos);	
					// For these modules, a helper return of -1 marks the module for reporting, and
					// any other value adds nothing to the result.
					if ( iResult == -1 )
					{
						vDegeDesAssign.add(new Long(lIdSecElementos));
						iDege = 1;
						iNewNode = 1;
					}
				}			
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosInge().longValue() )
				{
					iResult = CenOpeRefTableManagHelper.desassignInge(header, _conn,lIdSecElementos,lIdComunModulos);	
					if ( iResult == -1 )
					{
						vIngeDesAssign.add(new Long(lIdSecElementos));
						iInge = 1;
						iNewNode = 1;
					}
				}	
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosInin().longValue() )
				{
						iResult = CenOpeRefTableManagHelper.desassignInin(header, _conn,lIdSecElementos,lIdComunModulos);	
						if ( iResult == -1 )
						{
							vIninDesAssign.add(new Long(lIdSecElementos));
							iInin = 1;
							iNewNode = 1;
						}
				}			
				else if ( lIdComunModulos == CenOpeShared.getPadiEnelIndModule() )
				{
					CenOpeRefTableManagHelper.desassignRagi(header, _conn,lIdSecElementos,lIdComunModulos);	
				}
				else if ( lIdComunModulos == CenOpeShared.getIdComunModuloRelatorio().longValue() )
				{
					iResult = CenOpeRefTableManagHelper.desassignRela(header, _conn,lIdSecElementos,lIdComunModulos);	
					if ( iResult == -1 )
					{
						vRelaDesAssign.add(new Long(lIdSecElementos));
						iRela = 1;
						iNewNode = 1;
					}
				}			
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosSfioro().longValue() )
				{
					CenOpeRefTableManagHelper.desassignSfiori(header, _conn,lIdSecElementos,lIdComunModulos);	
				}
				else if ( lIdComunModulos == (new Long(CenOpeShared.getIdComunModulosInim()).longValue()) )
				{
					// Unlike the other desassign helpers, this one receives the ExecuteObject
					// instead of the header.
					CenOpeRefTableManagHelper.desassignInim(object, _conn,lIdSecElementos,lIdComunModulos);	
				}							
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosProca().longValue() )
				{
					CenOpeRefTableManagHelper.desassignProca(header, _conn,lIdSecElementos,lIdComunModulos);	
				}							
				else if ( lIdComunModulos == CenOpeShared.getIdComunModulosBloq().longValue() )
				{
					CenOpeRefTableManagHelper.desassignBloq(header, _conn,lIdSecElementos,lIdComunModulos);	
				}	
				else
				{
					// Unrecognised module identifiers are unassigned through the same helper as
					// the PadiEnel module.
					CenOpeRefTableManagHelper.desassignRagi(header, _conn,lIdSecElementos,lIdComunModulos);	
				}							
			}
		}
	}
	    
	    if ( bFirst )
	    {
			bFirst = false;
	    	global.setIdSecuencialElementos(lIdSecElementos);
	    	// Each flag is set by at least one flagged unassignment, and each adds one node to the
	    	// result with that module's identifier. For example, a flagged Dege and a flagged Rela
	    	// add a Deges node and a Rela node, and nothing else.
	    	if ( iCont == 1 )
	    	{
		    	contador = new ICenOpeRefTableManagResult.Global.Contadores();
		    	contador.setIdComunModulos(_ID_COMUN_MODULOS_CONT);
				// Each entry of the stored list becomes one Medidas child, using its toString
				// value as the measure description.
				for ( int k = 0; k < vContMedidas.size(); k++ )
				{		
		    		medida = new ICenOpeRefTableManagResult.Global.Contadores.Medidas();
		    		medida.setDesMedida(vContMedidas.get(k).toString());
		    		contador.addMedidas(medida);
				}
		    	global.setContadores(contador);
	    	}
	    	if ( iDege == 1 )
	    	{
		    	dege = new ICenOpeRefTableManagResult.Global.Deges();
		    	dege.setIdComunModulos(_ID_COMUN_MODULOS_DEGE);
		    	global.setDeges(dege);
	    	}
	    	if ( iInge == 1 )
	    	{
		    	inge = new ICenOpeRefTableManagResult.Global.Inges();
		    	inge.setIdComunModulos(_ID_COMUN_MODULOS_INGE);
		    	global.setInges(inge);
	    	}
	    	if ( iInin == 1 )
	    	{
		    	inin = new ICenOpeRefTableManagResult.Global.Inin();
		    	inin.setIdComunModulos(_ID_COMUN_MODULOS_ININ);
		    	global.setInin(inin); 
	    	}	    	
	    	if ( iRela == 1 )
	    	{
		    	rela = new ICenOpeRefTableManagResult.Global.Rela();
		    	rela.setIdComunModulos(_ID_COMUN_MODULOS_RELA);
		    	global.setRela(rela); 		    	
	    	}
	    }
	// The commit happens only after every module has been handled and the result has been built,
	// so all assignments and unassignments of one request are committed together.
	_conn.commit();
	result.setGlobal(global);
	// Storing the result here is what getResult later reads.
	object.setBusinessObject(result);    
	log.dump();
  }
  
  
  /**
   * These static fields are shared by all instances and calls, and updateModuleNodeRef overwrites
   * them on each run before reading them.
   */
  private static Long _ID_COMUN_MODULOS_CONT = null;  
  private static Long _ID_COMUN_MODULOS_DEGE = null;
  private static Long _ID_COMUN_MODULOS_INGE = null; 
  private static Long _ID_COMUN_MODULOS_ININ = null; 
  private static Long _ID_COMUN_MODULOS_RELA = null;
}
