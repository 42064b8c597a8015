/*
 * Saves one request's planning data as a tree of rows. First it upserts a plan. Then it upserts
 * each group set under that plan. For each group set whose module data carries a sequence id, it
 * also upserts the module and replaces the group set's esim and up segments. The plan id feeds
 * each group set, and each group set id feeds its module, the segment deletion and the new segment
 * rows, so the calls must run in that order. Every database call goes through
 * p_EO.getConnection(). Each upsert reads the existing row when it is given a positive id;
 * otherwise it takes a new id and inserts. Failures are rethrown as CenBusinessRuleException with
 * code -100 and a message from the bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeProcaCjtoGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaModulos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosEsim;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosUp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateModuleHelper
{
  private static final String _ERROR_XML = "InvalidRequestXMLFormat";
  /**
   * Argument formatted into the bundle message when an InvalidRequest is turned into an XML format
   * error.
   */
  private static final int _INPUT=0;
  /**
   * Business error code given to every exception this class converts.
   */
  private static final int _ERROR_BUSSINES_CODE=-100;    
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
  private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
  private static final String _OPERATION = "";
  /**
   * Table names formatted into the message that reports a failed SQL action.
   */
  private static final String _TABLE_NAME_PLAN = "CenOpeProcaPlanes";
  private static final String _TABLE_NAME_MODS = "CenOpeProcaModulos";
  private static final String _TABLE_NAME_TRAMOS_ESIM = "CenOpeProcaTramosEsim";
  private static final String _TABLE_NAME_TRAMOS_UP = "CenOpeProcaTramosUp";
  
  /**
   * Column name and operator joined with an id to build the filter used when deleting segments.
   */
  private static final String _FIELD_ID_PROCA_CJTO_GRUPOS = "ID_PROCA_CJTO_GRUPOS";
  private static final String _IGUAL = "=";
  /**
   * Starting capacity of the vectors in deleteTramosEsimUp; the search results replace them.
   */
  private static final int _INITIAL_SIZE = 100;
  private static final String _COD_ESTADO = "1";
  /**
   * Availability value that is stored as true in an up segment.
   */
  private static final long _UNO = 1;
  
  /**
   * Stored as the update program on every row this class writes.
   */
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeProcaUpdateModuleHelper";
  
  /**
   * Returns the plan id, whether the plan was just created or already existed. Group sets, modules
   * and segments are saved in the order of the input lists.
   */
  public static long
  updateModule(CenOpeProcaUpdateModuleData p_datos, ExecuteObject p_EO) throws CenBusinessRuleException
  {
    long ll_id_plan = 0;
    long ll_id_proca_cjto_grupo = 0;
    long ll_id_proca_modulos = 0;
    
    CenOpeProcaUpdateModuleCjtoData moduleCjtoData = null;
    CenOpeProcaData.Modulo moduloGeneralData = null;
    CenOpeProcaTramosModuleData tramosModuleData = null;
    CenOpeProcaTramosUpData tramosUpData = null;
    
    try
    {
	    moduleCjtoData = new CenOpeProcaUpdateModuleCjtoData();
	    tramosModuleData = new CenOpeProcaTramosModuleData();
      // Actualizo Plan y obtengo id
      ll_id_plan = updatePlan(p_datos, p_EO);
      
      // Actualizo Cjto con el id de plan obtenido    
      List listCjto = p_datos.getListCjtos();
      // An empty group set list saves only the plan. The size is read once, so the list must not
      // change during the loop.
      long SIZE_LIST_CJTOS = listCjto.size();
      for ( int i = 0; i<SIZE_LIST_CJTOS; i++ ){
        moduleCjtoData = (CenOpeProcaUpdateModuleCjtoData) listCjto.get(i);
        ll_id_proca_cjto_grupo = updateCjto(moduleCjtoData,ll_id_plan,p_EO);
        
        // para cada id de cjto, beneficcio de ejecutar cada tabla con un indentificador distinto
        moduloGeneralData = moduleCjtoData.getDatosModulo();
        // A group set whose module has no sequence id gets only its group set row saved. Its
        // module and segment rows are left untouched.
        if (moduloGeneralData.getIdSecModulo() != null) {
		      ll_id_proca_modulos = updateModulo(moduloGeneralData, ll_id_proca_cjto_grupo, p_EO);
		      
		      // borro los tramos asociados para nuevo cjto de grupos si cjto>0
          deleteTramosEsimUp(ll_id_proca_cjto_grupo, p_EO);
		   
		      // Each esim segment is inserted before its up segments, because each up row takes
		      // its start and end times from that parent segment.
		      List listTramosCjto = moduleCjtoData.getLisTramos();
		      long SIZE_TRAMOS = listTramosCjto.size();
		      for (int k=0; k< SIZE_TRAMOS; k++){
		      	tramosModuleData = (CenOpeProcaTramosModuleData) listTramosCjto.get(k);
		      	// inserto cada tramo pero solo si los tiene el modulo y con nuevo id
		      	insertTramoEsim(tramosModuleData, ll_id_proca_cjto_grupo, p_EO);
		      	List listTramosUp = tramosModuleData.getListTramosUp();
		      	long SIZE_TRAMOS_UP = listTramosUp.size();
		      	// Up segments hang off the esim segment at index k. An empty up list inserts only
		      	// the esim row.
		      	for (int l=0; l<SIZE_TRAMOS_UP; l++){
		      		tramosUpData = (CenOpeProcaTramosUpData) listTramosUp.get(l);
		      		insertTramoUp(tramosUpData, tramosModuleData, ll_id_proca_cjto_grupo, p_EO);
		      	}
		      }      
        }
      }
  	}
    catch (InvalidRequest e)
    {
      // An InvalidRequest from any helper is reported as an XML format error.
      // CenBusinessRuleException from the helpers is not caught here and passes straight to the
      // caller.
      String KEY = _ERROR_XML;
      String MESSAGE = String_helper.format(p_EO.getBundleValue(_ERROR_XML),new Integer(_INPUT));
      throw(Exception_helper.convertToCenBusinessRuleException(
          e,
          _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }  
  	return ll_id_plan;
  }
  
  /**
   * Upserts the plan row and returns its id. Example: an incoming id of 57 reads and updates plan
   * 57, while a null or 0 id takes a new id and inserts.
   */
  private static long 
  updatePlan(CenOpeProcaUpdateModuleData p_datos, ExecuteObject p_EO)
    throws CenBusinessRuleException, InvalidRequest
  {
    CenopeProcaPlanes pPlan = new CenopeProcaPlanes();
    Long id_plan = null;
    boolean modify = false;
    
    // Only a positive id counts as existing, so negative ids also create a new plan.
    id_plan = p_datos.getIdPlan();
    // si contiene id_plan, lo actualizo; si no, se crea uno nuevo
    if (id_plan != null && id_plan.longValue() > 0)
    	modify = true;

    try{
      if (modify){
      	// When this read yields null, no field is set and the incoming id is returned as it was.
      	pPlan = CenopeProcaPlanes.read(p_EO.getConnection(), id_plan);
      }
      else
      	pPlan.newId(p_EO.getConnection());
      	
      // Solo se usan los datos que ofrece el usuario, recargados de la anterior lectura, en caso de que exista en bbdd.
      if (pPlan != null)
	    {
	    	pPlan.setIdSecuencialElementos(p_datos.getIdSecCentral());
	    	// Copies the plan date as milliseconds into a java.sql.Date, so getFecPlan must not be
	    	// null.
	    	pPlan.setFecPlan(new Date (p_datos.getFecPlan().getTime()));
	    	// Fechas
        pPlan.setUpdateDateExtended(new Date (new java.util.Date().getTime()));
        // Idusuario
        pPlan.setUpdateUser(""+p_EO.getRequest().getUser().getId());
        pPlan.setUpdateProgram(_CLASS_NAME);
      	
      	if (modify)
        {
	    		// Carries the client's optimistic lock value onto the record before the update.
	    		// When that value is absent, the value loaded by the read stays in place.
	    		if (p_datos.getOptimistLock() != null)
			    	pPlan.setOptimistLock(p_datos.getOptimistLock());
          pPlan.update(p_EO.getConnection());
        }
        else
        {
        	// Send states, status code and creation date are set only on insert, so an update
        	// keeps the values already stored.
        	pPlan.setIppState(CenOpeShared.getOpeProcaNoSend());
			    pPlan.setRupState(CenOpeShared.getOpeProcaNoSend());
			    pPlan.setCodEstado(_COD_ESTADO); // estado activo
			    pPlan.setCreateDateExtended(new Date (new java.util.Date().getTime()));
  	      pPlan.insert(p_EO.getConnection());
        }
        // Read back from the record, so new and existing plans return their id the same way.
        id_plan = new Long(pPlan.getIdPlan());
      }
    }
    catch (GcgcCorruptedRegisterException e)
    {
      // A corrupted stored plan is reported with the bundle message, without table details.
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = p_EO.getBundleValue(_CORRUPTED_REGISTER);
      throw(Exception_helper.convertToCenBusinessRuleException(
         e,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }
    catch (SQLException excep)
    {
      modify = false;
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      // The message names the plan table so the user can tell which step failed.
      String MESSAGE = String_helper.format(p_EO.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_PLAN);
    	throw(Exception_helper.convertToCenBusinessRuleException(
         excep,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }   
    return id_plan.longValue();
  }
  
	/**
	 * Upserts one group set, using the same read-or-insert rule as updatePlan with a positive id.
	 * The group set is always linked to p_idPlan, including when it already existed.
	 */
	private static long
	updateCjto(CenOpeProcaUpdateModuleCjtoData p_datos, long p_idPlan, ExecuteObject p_EO) throws CenBusinessRuleException, InvalidRequest
	{
	 	CenopeProcaCjtoGrupos pCjtoGrupos = new CenopeProcaCjtoGrupos();
	  Long id_proca_cjto_grupos = null;
	  boolean modify = false;
	    
	  id_proca_cjto_grupos = p_datos.getIdProcaCjtoGrupos();
	  if (id_proca_cjto_grupos != null && id_proca_cjto_grupos.longValue() > 0)
	    modify = true;

    try{
      if (modify){
      	// When this read yields null, nothing is written and the incoming id is returned.
      	pCjtoGrupos= CenopeProcaCjtoGrupos.read(p_EO.getConnection(), id_proca_cjto_grupos);
      }
      else
      	pCjtoGrupos.newId(p_EO.getConnection());
      	
      // Solo se usan los datos que ofrece el usuario, recargados de la anterior lectura, en caso de que exista en bbdd.
     	if (pCjtoGrupos != null)
	    {
	    	pCjtoGrupos.setIdPlan(p_idPlan);
	    	// Only the linking id and the characteristic value are copied from the request. Every
	    	// other column keeps its stored value on update.
	    	pCjtoGrupos.setValorCaractUp(p_datos.getValorCaractUp());
        // Fechas
        pCjtoGrupos.setUpdateDateExtended(new Date (new java.util.Date().getTime()));
        // Idusuario
        pCjtoGrupos.setUpdateUser(""+p_EO.getRequest().getUser().getId());
        pCjtoGrupos.setUpdateProgram(_CLASS_NAME);

      	if (modify){
      		// The lock value is applied only when supplied, just as for the plan.
      		if (p_datos.getOptimistLock() != null){
			    	pCjtoGrupos.setOptimistLock(p_datos.getOptimistLock());
			    }
          pCjtoGrupos.update(p_EO.getConnection());
        }
        else{
          pCjtoGrupos.setCreateDateExtended(new Date (new java.util.Date().getTime()));
  	      pCjtoGrupos.insert(p_EO.getConnection());
        }
        // This id becomes the parent key for the module and for every segment written in this
        // iteration.
        id_proca_cjto_grupos = new Long(pCjtoGrupos.getIdProcaCjtoGrupos());
      }
    }
    catch (GcgcCorruptedRegisterException e)
    {
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = p_EO.getBundleValue(_CORRUPTED_REGISTER);
      throw(Exception_helper.convertToCenBusinessRuleException(
         e,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }
    catch (SQLException excep)
    {
      modify = false;
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      String MESSAGE = String_helper.format(p_EO.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_MODS);
    	throw(Exception_helper.convertToCenBusinessRuleException(
         excep,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }   
    return id_proca_cjto_grupos.longValue();
	}
	  
  /**
   * Upserts the module of a group set and points it at p_id_proca_cjto_grupos. Each nullable input
   * either clears its column or is copied, so sending null on an update erases the stored value.
   */
  private static long
	updateModulo(CenOpeProcaData.Modulo p_datos, long p_id_proca_cjto_grupos, ExecuteObject p_EO) throws CenBusinessRuleException, InvalidRequest
	{
	  CenopeProcaModulos pModulos = new CenopeProcaModulos();
	  Long id_proca_modulos = null;
	  boolean modify = false;
	    
	  id_proca_modulos = p_datos.getIdProcaModulos();
	  if (id_proca_modulos != null && id_proca_modulos.longValue() > 0)
	    modify = true;

    try{
      if (modify){
      	pModulos= CenopeProcaModulos.read(p_EO.getConnection(), id_proca_modulos);
      }
      else
      	pModulos.newId(p_EO.getConnection());
      	
      // Solo se usan los datos que ofrece el usuario, recargados de la anterior lectura, en caso de que exista en bbdd.
     	if (pModulos != null)
	    {
	    	// The module is repointed to the current group set on both insert and update.
	    	pModulos.setIdProcaCjtoGrupos(new Long(p_id_proca_cjto_grupos)); // para la creaccion el ultimo id creado de cjto grupos
			  // al actualizar el ultimo grupo de cjto es el mismo que el nuevo, para regenerar las tablas tramos.
	    	if (p_datos.getIdSecModulo() == null){
					pModulos.setNullIdSecuencialElementos();
	    	}
	  	  else{
	  	  		pModulos.setIdSecuencialElementos(p_datos.getIdSecModulo());
	  	  }
        pModulos.setCodTipoModulo(p_datos.getCodTipoModulo());
        // GVR values arrive as objects and are stored as long. A null clears the column rather
        // than storing 0.
        if (p_datos.getGVR1() == null)
					pModulos.setNullNumGvr1();
	  	  else
	  	  		pModulos.setNumGvr1(p_datos.getGVR1().longValue());
	  	  if (p_datos.getGVR2() == null)
					pModulos.setNullNumGvr2();
	  	  else
	  	  		pModulos.setNumGvr2(p_datos.getGVR2().longValue());
				if (p_datos.getIdSecDispositionDef() == null)
					pModulos.setNullIdSecDispositionDef();
	  	  else
	  	  		pModulos.setIdSecDispositionDef(p_datos.getIdSecDispositionDef());
	  	  // The update date, user and program are set on both paths. The creation date is set only
	  	  // on insert.
	  	  pModulos.setUpdateDateExtended(new Date (new java.util.Date().getTime()));
        pModulos.setUpdateUser(""+p_EO.getRequest().getUser().getId());
        pModulos.setUpdateProgram(_CLASS_NAME);
      	
      	if (modify){
      		if (p_datos.getOptimistLock() != null){
			    	pModulos.setOptimistLock(p_datos.getOptimistLock());
          }
          // The update uses the lock value from the request when one is given, otherwise the value
          // that was read.
          pModulos.update(p_EO.getConnection());
        }
        else{
          pModulos.setCreateDateExtended(new Date (new java.util.Date().getTime()));
  	      pModulos.insert(p_EO.getConnection());
        }
        id_proca_modulos = new Long(pModulos.getIdProcaModulos());
      }
    }
    catch (GcgcCorruptedRegisterException e)
    {
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = p_EO.getBundleValue(_CORRUPTED_REGISTER);
      throw(Exception_helper.convertToCenBusinessRuleException(
         e,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }
    catch (SQLException excep)
    {
      modify = false;
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      String MESSAGE = String_helper.format(p_EO.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_MODS);
    	throw(Exception_helper.convertToCenBusinessRuleException(
         excep,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }   
    return id_proca_modulos.longValue();
	}
	  
 
	/**
	 * Always inserts a new esim segment under the given group set and returns its id. Only
	 * SQLException is caught here, because no existing row is read.
	 */
	private static long
	insertTramoEsim(CenOpeProcaTramosModuleData p_datos, long p_id_proca_cjto_grupo, ExecuteObject p_EO) throws CenBusinessRuleException, InvalidRequest
	{
	  CenopeProcaTramosEsim pTramo= new CenopeProcaTramosEsim();
	  Long id_tramo_esim = null;

    try{
      	pTramo.newId(p_EO.getConnection());
      	
     	if (pTramo != null)
	    {
	    	pTramo.setIdProcaCjtoGrupos(new Long(p_id_proca_cjto_grupo));
	    	// The segment start and end are copied as given.
	    	pTramo.setFecIniTramoTs(p_datos.getFecIniTramo());
			  pTramo.setFecFinTramoTs(p_datos.getFecFinTramo());
			  // Note, disposition and GVR values are optional except the disposition. A null
			  // clears the matching column.
			  if (p_datos.getNota() == null)
					pTramo.setNullNota();
	  	  else
	  	  		pTramo.setNota(p_datos.getNota());
				pTramo.setIdSecDisposition(p_datos.getIdSecDisposition());
	  	  if (p_datos.getNumGVR1() == null)
					pTramo.setNullNumGvr1();
	  	  else
	  	  		pTramo.setNumGvr1(p_datos.getNumGVR1());
	  	  if (p_datos.getNumGVR2() == null)
					pTramo.setNullNumGvr2();
	  	  else
	  	  		pTramo.setNumGvr2(p_datos.getNumGVR2());
	  	  		
	  	  // Creation and update dates are both set to the insert time.
	  	  pTramo.setCreateDateExtended(new Date (new java.util.Date().getTime()));
        pTramo.setUpdateDateExtended(new Date (new java.util.Date().getTime()));
        pTramo.setUpdateUser(""+p_EO.getRequest().getUser().getId());
        pTramo.setUpdateProgram(_CLASS_NAME); 
        	
          pTramo.insert(p_EO.getConnection());
        // The id is read back after the insert so that the caller gets the stored key.
        id_tramo_esim = new Long(pTramo.getIdTramosEsim());
      }
    }

    catch (SQLException excep)
    {
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      String MESSAGE = String_helper.format(p_EO.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_TRAMOS_ESIM);
    	throw(Exception_helper.convertToCenBusinessRuleException(
         excep,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }   
    return id_tramo_esim.longValue();
	}
  
  /**
   * Inserts one up segment under the group set. Its start and end times come from the parent esim
   * segment p_tramos_esim, not from p_datos, so all up rows of a segment share its interval.
   */
  private static long
	insertTramoUp(CenOpeProcaTramosUpData p_datos, CenOpeProcaTramosModuleData p_tramos_esim, long p_id_proca_cjto_grupo, ExecuteObject p_EO) throws CenBusinessRuleException, InvalidRequest
	{
    CenopeProcaTramosUp pTramoUp = new CenopeProcaTramosUp();
	  Long id_tramo_up = null;

    try{
      	pTramoUp.newId(p_EO.getConnection());
      	
     	if (pTramoUp != null)
	    {
	    	pTramoUp.setIdProcaCjtoGrupos(new Long(p_id_proca_cjto_grupo));
	    	pTramoUp.setFecIniTramoTs(p_tramos_esim.getFecIniTramo());// recogido de Tramos
			  pTramoUp.setFecFinTramoTs(p_tramos_esim.getFecFinTramo());// recogido de Tramos
			  pTramoUp.setNomAseto(p_datos.getNomAssetto());
			  
			  // disponibilidad 1 = true, cualquier otro valor = false
			  if (new Long(p_datos.getDisponibilidad()).equals(new Long(_UNO)))
			    pTramoUp.setDisponibilidad(true);
			  else
	    	  pTramoUp.setDisponibilidad(false);
			  
	  	  
	  	  // Maximum and minimum power are always copied. The quantities that follow are optional
	  	  // and are cleared when null.
	  	  pTramoUp.setPotMax(p_datos.getPotMaxima());
	  	  pTramoUp.setPotMin(p_datos.getPotMinima());
	  	  if (p_datos.getPotImpuesta() == null)
					pTramoUp.setNullPotImp();
	  	  else
	  	  		pTramoUp.setPotImp(p_datos.getPotImpuesta());
	  	  	  
	  	  if (p_datos.getSemiBanda() == null)
					pTramoUp.setNullSemibanda();
	  	  else
	  	  		pTramoUp.setSemibanda(p_datos.getSemiBanda());
	  	  if (p_datos.getGradSal() == null)
					pTramoUp.setNullGradSal();
	  	  else
	  	  		pTramoUp.setGradSal(p_datos.getGradSal());
	  	  		
	  	  if (p_datos.getGradDis() == null)
					pTramoUp.setNullGradDis();
	  	  else
	  	  		pTramoUp.setGradDis(p_datos.getGradDis());
	  	  if (p_datos.getTiempoAvv() == null)
					pTramoUp.setNullTiempoAvv();
	  	  else
	  	  		pTramoUp.setTiempoAvv(p_datos.getTiempoAvv());
	  	  
	  	  if (p_datos.getTiempoArr() == null)
					pTramoUp.setNullTiempoArr();
	  	  else
	  	  		pTramoUp.setTiempoArr(p_datos.getTiempoArr());
	  	  
	  	  // The up and down values from the request are stored in the TiempoAvUp and TiempoAvDw
	  	  // columns.
	  	  if (p_datos.getTcaUp() == null)
					pTramoUp.setNullTiempoAvUp();
	  	  else
	  	  		pTramoUp.setTiempoAvUp(p_datos.getTcaUp());
	  	  
	  	  if (p_datos.getTcaDw() == null)
					pTramoUp.setNullTiempoAvDw();
	  	  else
	  	  		pTramoUp.setTiempoAvDw(p_datos.getTcaDw());
	  	  
				if (p_datos.getCodMotivacion() == null)
					pTramoUp.setNullCodMotivacion();
	  	  else			
	  	 			pTramoUp.setCodMotivacion(p_datos.getCodMotivacion());
	  	 			
	  	 	// Both dates are set to the time of insert, as for esim segments.
	  	 	pTramoUp.setCreateDateExtended(new Date (new java.util.Date().getTime()));	
	  	 	pTramoUp.setUpdateDateExtended(new Date (new java.util.Date().getTime()));
	  	 	pTramoUp.setUpdateUser(""+p_EO.getRequest().getUser().getId());
        pTramoUp.setUpdateProgram(_CLASS_NAME);
      	
          pTramoUp.insert(p_EO.getConnection());
        // Returns the id of the inserted row. The caller does not use it.
        id_tramo_up = new Long(pTramoUp.getIdTramosUp());
      }
    }
    catch (SQLException excep)
    {
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      String MESSAGE = String_helper.format(p_EO.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_TRAMOS_UP);
    	throw(Exception_helper.convertToCenBusinessRuleException(
         excep,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE));
    }   
    return id_tramo_up.longValue();
	}
  
  // borro los tramos asociados para nuevo cjto de grupos si cjto>0
  private static void
  deleteTramosEsimUp(long p_id_proca_cjto_grupos, ExecuteObject p_EO) throws CenBusinessRuleException, InvalidRequest
  {
  	// Deletes every esim and up segment of one group set, so that the inserts that follow replace
  	// them entirely.
  	CenopeProcaTramosEsim pTramoEsim = null;
  	CenopeProcaTramosUp pTramoUp = null;
  	String strWhere = null;
  	List listTramosEsim = new Vector(_INITIAL_SIZE);
  	List listTramosUp = new Vector(_INITIAL_SIZE);
  	int size_tramos_up = 0;
  	int size_tramos_esim = 0;
  	
  	try{
	    // A zero or negative id deletes nothing.
	    if (p_id_proca_cjto_grupos > 0){
				// Builds the filter text. For example, id 42 gives ID_PROCA_CJTO_GRUPOS=42.
				strWhere = _FIELD_ID_PROCA_CJTO_GRUPOS;
				strWhere += _IGUAL;
				strWhere += p_id_proca_cjto_grupos;
				
	    	// borrado tramos esim por cjto.
				listTramosEsim = CenopeProcaTramosEsim.search(p_EO.getConnection(), strWhere, "");
				size_tramos_esim = listTramosEsim.size();
				for (int i=0; i<size_tramos_esim; i++){
					pTramoEsim = (CenopeProcaTramosEsim) listTramosEsim.get(i);
					pTramoEsim.delete(p_EO.getConnection());
				}
				// borrado tramos up por cjto.
				listTramosUp = CenopeProcaTramosUp.search(p_EO.getConnection(), strWhere, "");
				// Up segments are removed after the esim segments, using the same filter.
				size_tramos_up = listTramosUp.size();
				for (int i=0; i<size_tramos_up; i++){
					pTramoUp = (CenopeProcaTramosUp) listTramosUp.get(i);
					pTramoUp.delete(p_EO.getConnection());
				}
			}
		}
	  catch (GcgcCorruptedRegisterException e)
	  {
	    String KEY = _CORRUPTED_REGISTER;
	    String MESSAGE = p_EO.getBundleValue(_CORRUPTED_REGISTER);
	    throw(Exception_helper.convertToCenBusinessRuleException(
	       e,
	       _ERROR_BUSSINES_CODE, KEY, MESSAGE));
	  }
	  catch (SQLException excep)
	  {
	    // The message for any SQL failure here names the esim table, including when the failure
	    // happens while deleting up rows.
	    String KEY = _CANT_MAKE_ACTION_IN_TABLE;
	    String MESSAGE = String_helper.format(p_EO.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_TRAMOS_ESIM);
	  	throw(Exception_helper.convertToCenBusinessRuleException(
	       excep,
	      _ERROR_BUSSINES_CODE, KEY, MESSAGE));
	  }
  }
}
