package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Métodos estáticos para realizar las altas, bajas y modificaciones en las tablas
 * CENOPE_SECO_CONFIG_SEC, CENOPE_SECO_ACCIONES, CENOPE_SECO_REL_CONFIG_ACC,
 * CENOPE_SECO_DEP_CONFIG
 *
 */
public class CenOpeSeCoConfigSecHelper {

   /**
    * Instancia del objeto para los logs
    */
   private static Log logInstance = Log.getInstance();


	/**
	 * Método para insertar en CENOPE_SECO_CONFIG_SEC y CENOPE_SECO_ACCIONES 
	 * las "Secuencias" y "Seccion de Acciones" de una nueva configuración.
    * @param header
	 * @param secuenciasData
    * @return id de la nueva configuración
    * @see CenOpeSeCoConfigSecData <code>CenOpeSeCoConfigSecData</code>
	 * @throws BusinessRuleException Gestión de errores de negocio.
	 */
	public static long insertSeCo(CenOpeRqHeaderData header, CenOpeSeCoConfigSecData secuenciasData, ResourceBundle errorBundle)
												throws BusinessRuleException {
		boolean bInsert = false;
      CenOpeSeCoAccionesHelper accionesHelper = null;
      CenOpeSeCoRelConfigAccHelper relConfigAccHelper = null;
      CenopeSecoConfigSec secoConfigSecPersistence = null;
      CenOpeSeCoDepConfigHelper depConfigHelper= null;
      long idSecoConfigSec = 0;
		try {
         // guardamos la fecha actual
         Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

         // guardamos los datos de configuración en CENOPE_SECO_CONFIG_SEC
         secoConfigSecPersistence = new CenopeSecoConfigSec();
         accionesHelper = new CenOpeSeCoAccionesHelper();
         // The id is generated before any field is set, and it becomes the foreign key for every
         // action and relation inserted below.
         secoConfigSecPersistence.newId(header.getConn());
         idSecoConfigSec = secoConfigSecPersistence.getIdSecoConfigSec();
         secoConfigSecPersistence.setDesNombre(secuenciasData.getDesNombre());
         secoConfigSecPersistence.setCodNodoAsociado(secuenciasData.getCodNodoAsociado());
         secoConfigSecPersistence.setCodTipoSecuencia(secuenciasData.getCodTipoSecuencia());
         secoConfigSecPersistence.setNumMinDuracion(secuenciasData.getNumMinDuracion());
         secoConfigSecPersistence.setIndActualVisible(true);
         // Concatenating with an empty string turns the user id into the String stored in
         // CodUsuarioAct.
         secoConfigSecPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
         secoConfigSecPersistence.setFecHorActExtended(fecHorActual);

         bInsert = secoConfigSecPersistence.insert(header.getConn());

         // If the insert returns false, no actions are stored, but the id is still returned to the
         // caller.
         if (bInsert) {
            // si todo va bien insertamos la seccion de acciones, primero con todos
            // los datos excepto los id´s de las acciones dependientes
            for (int i = 0; i < secuenciasData.numAcciones(); i++) {
               CenOpeSeCoAccionesData accion = secuenciasData.getAccion(i);
               // Relation i belongs to action i, so both lists are read with the same index and
               // must be the same length.
               CenOpeSeCoRelConfigAccData relConfigAcc = secuenciasData.getRelConfigAcc(i);
               long idComunFormula = 0;
               // Formulas are inserted before the action because the action row stores their ids.
               // Without formula data, the formula ids are left as they are.
               if (accion.getFormData1() != null) {
                 CenOpeComunFormulaData formulaData = accion.getFormData1();
                 idComunFormula = CenOpeComunFormulaHelper.insertFormula(header, formulaData, errorBundle);
                 accion.setIdComunFormula1(idComunFormula);
               }

               if (accion.getFormData2() != null) {
                  CenOpeComunFormulaData formulaData = accion.getFormData2();
                  idComunFormula = CenOpeComunFormulaHelper.insertFormula(header, formulaData, errorBundle);
                  accion.setIdComunFormula2(idComunFormula);
               }

               long idSecoAcciones = accionesHelper.insertAccion(header, accion, idSecoConfigSec, errorBundle);
               // The new id is written back into the same data object that the second loop reads.
               accion.setIdSecoAcciones(idSecoAcciones);

               // insertamos la accion con su respectiva relacion de configuracion
               relConfigAccHelper = new CenOpeSeCoRelConfigAccHelper();
               relConfigAccHelper.insertRelConfigAcc(header, relConfigAcc, idSecoConfigSec, idSecoAcciones, errorBundle);
            }
            // ahora insertamos las dependencias de las acciones
            for (int i = 0; i < secuenciasData.numAcciones(); i++) {
               CenOpeSeCoAccionesData secoAccionesData = secuenciasData.getAccion(i);
               if (secoAccionesData.numDependencias() > 0) {
                  accionesHelper.updateDependencias(header, secoAccionesData, errorBundle);
               }
            }
         }
         return idSecoConfigSec;
      }
      catch (SQLException e) {
         // The exception text is passed as the argument of the ErrorWhileOperatingDatabase
         // message. Every failure in this class is rethrown as BusinessRuleException with code
         // -100.
         Object[] errores = { e.toString() };
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		}
      catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			// GcgcCorruptedRegisterException is reported to the user as RegisterWasModified.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
      }
      catch (GcqsQuerySystemException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
      }
	}


    /**
      * Método para actualizar los datos de las "Secuencias" y "Secciones de
      * Acciones"
    * Si la configuración no tiene secuencias generadas el proceso será
    * como si fuera un "UPDATE"; en otro caso habrá que realizar una
    * nueva reconfiguración.
    */
   public static boolean updateSeCo(CenOpeRqHeaderData header, CenOpeSeCoConfigSecData secuenciasData, ResourceBundle errorBundle)
                        throws BusinessRuleException {
      boolean bUpdate = false;
      String sWhere = "";
      long idSecoAcciones = 0;
      String sPersistenceClassName = "";
      CenOpeSeCoAccionesHelper accionesHelper = new CenOpeSeCoAccionesHelper();
      CenOpeSeCoRelConfigAccHelper relConfigAccHelper = new CenOpeSeCoRelConfigAccHelper();
      CenopeSecoConfigSec secoConfigSecPersistence = null;

      try {

         // guardamos la fecha actual
         Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

         // obtenemos el id de la configuración
         long idSecoConfigSec = secuenciasData.getIdSecoConfigSec();

         // buscamos la configuración en la tabla de SECUENCIAS
         sWhere = "ID_SECO_CONFIG_SEC = " + idSecoConfigSec;
         Vector vSecuencias = CenopeSecoSecuencias.search(header.getConn(), sWhere, "");

         // si esta config. tiene secuencias significa que es una
         // reconfiguración y hay que tener en cuenta el historial de todo.
         if (vSecuencias.size() > 0) {

            // dejamos el anterior como histórico (igual que un delete)
            // guardamos los datos de configuración en SECO_CONFIG_SEC
            secoConfigSecPersistence = CenopeSecoConfigSec.read(header.getConn(), idSecoConfigSec);
            secoConfigSecPersistence.setIndActualVisible(false);
            secoConfigSecPersistence.update(header.getConn());

            // Insertamos una nueva configuración igual a la anterior pero con
            // nuevos datos.
            insertSeCo(header, secuenciasData, errorBundle);

         }
         else {
            // la configuración todavía no tiene secuencias: se actualiza
            // directamente.

            // eliminamos todas las acciones que han sido marcadas con delete flag
            for (int i = 0; i < secuenciasData.numAccionesDelete(); i++) {
                // For each action flagged for deletion, its dependencies go first, then its
                // relation, then the action itself. The class list keeps the relation ahead of the
                // action, the same order deleteSeCo uses.
                CenOpeSeCoAccionesData secoAccionesData = secuenciasData.getAccionDelete(i);
                idSecoAcciones = secoAccionesData.getIdSecoAcciones();

                // borramos las dependencias
                sWhere = "ID_SECO_DEP_CONFIG = " + idSecoAcciones;
                sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeSecoDepConfig";
                CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

                // borramos las relaciones y las acciones
                sWhere = "ID_SECO_ACCIONES = " + idSecoAcciones;
                Vector vClassForDelete = new Vector(2);

                sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeSecoRelConfigAcc";
                vClassForDelete.addElement(sPersistenceClassName);

                sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeSecoAcciones";
                vClassForDelete.addElement(sPersistenceClassName);

                CenOpePersistenceHelper.deleteRelatedObjects(header.getConn(), vClassForDelete, sWhere);
            }

            // realizamos la actualización de todas las acciones e lo mismo con las
            // relaciones generales de configuración.
            for (int i=0; i<secuenciasData.numAcciones();i++) {

                CenOpeSeCoAccionesData secoAccionesData = secuenciasData.getAccion(i);
                CenOpeSeCoRelConfigAccData relConfigAccData = secuenciasData.getRelConfigAcc(i);
                idSecoAcciones = secoAccionesData.getIdSecoAcciones();

                // borramos las dependencias de la acción
                sWhere = "ID_SECO_DEP_CONFIG = " + idSecoAcciones;
                sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeSecoDepConfig";
                // Every kept action loses its dependencies here and gets them back in the last
                // loop, so dependencies removed in the data do not survive the update.
                CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

                long idComunFormula = 0;
                // New formula rows are inserted on every update. The action's formula ids are
                // replaced, and the earlier formula rows are not updated.
                if (secoAccionesData.getFormData1() != null) {
                   CenOpeComunFormulaData formulaData = secoAccionesData.getFormData1();
                   idComunFormula = CenOpeComunFormulaHelper.insertFormula(header, formulaData, errorBundle);
                   secoAccionesData.setIdComunFormula1(idComunFormula);
                }

                if (secoAccionesData.getFormData2() != null) {
                   CenOpeComunFormulaData formulaData = secoAccionesData.getFormData2();
                   idComunFormula = CenOpeComunFormulaHelper.insertFormula(header, formulaData, errorBundle);
                   secoAccionesData.setIdComunFormula2(idComunFormula);
                }

                // actualizamos la acción
                idSecoAcciones = accionesHelper.updateAccion(header, secoAccionesData, idSecoConfigSec, errorBundle);
                // The id returned by updateAccion is written back so that the dependency loop
                // below uses it.
                secoAccionesData.setIdSecoAcciones(idSecoAcciones);

                // actualizamos la relación de configuración
                relConfigAccHelper.updateRelConfigAcc(header, relConfigAccData, idSecoConfigSec, idSecoAcciones, errorBundle);
            }
            // ahora volvemos a insertar las dependencias de las acciones
            for (int i = 0; i < secuenciasData.numAcciones(); i++) {
               // This is called for every action, even one with no dependencies, since all old
               // dependencies were already deleted above.
               CenOpeSeCoAccionesData secoAccionesData = secuenciasData.getAccion(i);
               accionesHelper.updateDependencias(header, secoAccionesData, errorBundle);
            }

            // realizamos la actualización de los datos de la
            // configuración.
            secoConfigSecPersistence = new CenopeSecoConfigSec();
            // A new object is built with the existing id instead of being read, so every field the
            // row needs is set from the data here.
            secoConfigSecPersistence.setIdSecoConfigSec(idSecoConfigSec);
            secoConfigSecPersistence.setDesNombre(secuenciasData.getDesNombre());
            secoConfigSecPersistence.setCodNodoAsociado(secuenciasData.getCodNodoAsociado());
            secoConfigSecPersistence.setCodTipoSecuencia(secuenciasData.getCodTipoSecuencia());
            secoConfigSecPersistence.setNumMinDuracion(secuenciasData.getNumMinDuracion());
            secoConfigSecPersistence.setIndActualVisible(true);
            // This carries the optimistLock value received with the data, not a value read from
            // the table.
            secoConfigSecPersistence.setOptimistLock(secuenciasData.getOptimistLock());
            secoConfigSecPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
            secoConfigSecPersistence.setFecHorActExtended(fecHorActual);

            // Only this branch assigns bUpdate.
            bUpdate = secoConfigSecPersistence.update(header.getConn());
         }
         return bUpdate;
      }
      catch (CenOpeClassMethodBadUseException e) {
         logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"),-100);
      }
      catch (SQLException e) {
         Object[] errores = { e.toString() };
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
      }
      catch (GcqsQuerySystemException e) {
         logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
      }
      catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
		}
    }


    /**
    * Método para el borrado de la configuración
    * Si la configuración no tiene secuencias hay que borrar toda la
    * configuración por completo.
     * En otro caso habrá que realizar el "update" pero de IND_ACTUAL_VISIBLE.
    */
   public static void deleteSeCo(CenOpeRqHeaderData header, CenOpeSeCoConfigSecData seCoData, ResourceBundle errorBundle)
                           throws BusinessRuleException{
      String sWhere = "";
      String sPersistenceClassName = "";
      CenopeSecoConfigSec seCoPersistence = null;
      try {
         // obtenemos el id de la configuración
         long idSecoConfigSec = seCoData.getIdSecoConfigSec();

         // buscamos las secuencias de la configuración.
         sWhere = "ID_SECO_CONFIG_SEC = " + idSecoConfigSec;
         Vector vSecuencias = CenopeSecoSecuencias.search(header.getConn(), sWhere, "");
         // comprobamos que haya secuencias para esta configuración.
         if ( vSecuencias.size() > 0 ) {
            // si la config. tiene secuencias la marcamos IND_ACTUAL_VISIBLE=false
            seCoPersistence = CenopeSecoConfigSec.read(header.getConn(), idSecoConfigSec);
            // The row is hidden only when the record read back has the requested id.
            if (seCoPersistence.getIdSecoConfigSec() == idSecoConfigSec) {
               seCoPersistence.setIndActualVisible(false);
               seCoPersistence.update(header.getConn());
            }
         }
         else { // si no, borramos la configuración por completo
            // buscamos todas las acciones que tiene esta configuración
            sWhere = "ID_SECO_CONFIG_SEC = " + idSecoConfigSec;
            // Relations are loaded before they are deleted because the loop below needs their
            // action ids.
            Vector vAcciones = CenopeSecoRelConfigAcc.search(header.getConn(), sWhere, "");
            if (vAcciones.size() > 0) {
               // borramos la las relaciones entre la configuración y las acciones (tenemos
               // el "where" ya generado).
               sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeSecoRelConfigAcc";
               // sWhere still holds the configuration condition, so all relations of this
               // configuration are removed in one delete, before their actions.
               CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

               for (int i=0; i<vAcciones.size(); i++) {
                  CenopeSecoRelConfigAcc seCoAcciones = (CenopeSecoRelConfigAcc)vAcciones.elementAt(i);
                  // con el id de la acción borramos todas las dependencias
                  long idSecoAcciones = seCoAcciones.getIdSecoAcciones();
                  sWhere = "ID_SECO_DEP_CONFIG = " + idSecoAcciones;
                  sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeSecoDepConfig";
                  // Dependencies are removed before the action they belong to.
                  CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
                  // luego borramos la acción (ahora si que tenemos el objeto de seco_acciones
                  // disponible.
                  CenopeSecoAcciones accion  = CenopeSecoAcciones.read(header.getConn(), idSecoAcciones);
                  accion.delete(header.getConn());
               }
            }

            // ahora borramos la configuración
            seCoPersistence = new CenopeSecoConfigSec();
            seCoPersistence.setIdSecoConfigSec(seCoData.getIdSecoConfigSec());
            // This carries the optimistLock value received with the data. With no relations found,
            // the configuration is deleted directly.
            seCoPersistence.setOptimistLock(seCoData.getOptimistLock());

            // borramos la configuración
            seCoPersistence.delete(header.getConn());
         }
      }
      catch (SQLException e) {
			Object[] errores = { e.toString() };
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
      }
      catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
      }
      catch (CenOpeClassMethodBadUseException e) {
         logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
               "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"), -100);
      }
   }


	/**
	 * Método para insertar en la duplicación de una configuración en CENOPE_SECO_CONFIG_SEC y CENOPE_SECO_ACCIONES 
	 * las "Acciones" de ejecución.
    * @param header
	 * @param secuenciasData
    * @return id de la nueva configuración
    * @see CenOpeSeCoConfigSecData <code>CenOpeSeCoConfigSecData</code>
	 * @throws BusinessRuleException Gestión de errores de negocio.
	 */
	public static long insertSeCoDuplicate(CenOpeRqHeaderData header, CenOpeSeCoConfigSecData secuenciasData, ResourceBundle errorBundle)
												throws BusinessRuleException {
		boolean bInsert = false;
      CenOpeSeCoAccionesHelper accionesHelper = null;
      CenOpeSeCoRelConfigAccHelper relConfigAccHelper = null;
      CenopeSecoConfigSec secoConfigSecPersistence = null;
      CenopeSecoConfigSec secoAux = null;
      CenOpeSeCoDepConfigHelper depConfigHelper= null;
      long idSecoConfigSec = 0;
	  Vector vAcciones = null;
	  String sWhere = null;
	  int icont = 0;
	  long lId_aux = 0;

		Vector vApoyoDep = new Vector(); // dependencias copiadas pendientes de insertar
		Vector vCambioDep = new Vector(); // pares de id´s de acción: original seguido del copiado

		try {
         // guardamos la fecha actual
         Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
		 // hacemos un read del registro
		 secoAux = CenopeSecoConfigSec.read(header.getConn(), secuenciasData.getIdSecoConfigSec());
		 // A missing source configuration is reported as NoDataFound instead of failing on the
		 // copy.
		 if (secoAux == null)
		 {	logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
         "]: Error [NoDataFound]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NoDataFound"), -100);
		 }
         // guardamos los datos de configuración en CENOPE_SECO_CONFIG_SEC
         secoConfigSecPersistence = secoAux.copy();
		 // nos aseguramos que el registro que insertemos sea nuevo
         secoConfigSecPersistence.newId(header.getConn());
         secoConfigSecPersistence.setIndActualVisible(true);
		 // cambiamos el nombre por el nuevo
		 secoConfigSecPersistence.setDesNombre(secuenciasData.getDesNombre());		 
         secoConfigSecPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
         secoConfigSecPersistence.setFecHorActExtended(fecHorActual);
		 // nos aseguramos que el optimistLock sea 1
		 secoConfigSecPersistence.setOptimistLock(1);
		 // The id is read after newId, so it is the new configuration's id and not the source's.
		 idSecoConfigSec = secoConfigSecPersistence.getIdSecoConfigSec();
         bInsert = secoConfigSecPersistence.insert(header.getConn());

         // When the insert returns false, no actions are copied, but the new id is still returned.
         if (bInsert) {
		 		//copiamos todas las acciones
		 		sWhere = new String("ID_SECO_CONFIG_SEC = ") + secuenciasData.getIdSecoConfigSec();
				vAcciones = CenopeSecoRelConfigAcc.search(header.getConn(), sWhere, "");
				if (vAcciones != null){
					icont = vAcciones.size();
				}
				else
				{	icont = 0;
				}
	      	for (int i = 0; i < icont; i++) {
				   CenopeSecoRelConfigAcc relAccSeco = ((CenopeSecoRelConfigAcc)vAcciones.elementAt(i)).copy();
					// sacamos la accion para copiarla;
					CenopeSecoAcciones accionAux = CenopeSecoAcciones.read(header.getConn(), relAccSeco.getIdSecoAcciones());
					CenopeSecoAcciones accion = null;
					// If the referenced action cannot be read, its relation, its id pair and its
					// dependencies are all skipped. Dependencies from other actions that point to
					// it are then dropped by the final loop.
					if (accionAux != null)
					{	accion = accionAux.copy();
					 	// Each referenced formula is copied to a new row, so the duplicate never
					 	// shares a formula with the source configuration.
					 	if (accion.getIdComunFormulaI() != 0)
						{ 	CenopeComunFormula form = CenopeComunFormula.read(header.getConn(), accion.getIdComunFormulaI()).copy();
						 	form.newId(header.getConn());
							form.setCodUsuarioAct(new String("")+header.getUser().getId());
							form.setFecHorActExtended(fecHorActual);
							form.setOptimistLock(1);
							form.insert(header.getConn());
						 	accion.setIdComunFormulaI(form.getIdComunFormula());
						}
						if (accion.getIdComunFormulaF() != 0){
						 	CenopeComunFormula form2 = CenopeComunFormula.read(header.getConn(), accion.getIdComunFormulaF()).copy();
						 	form2.newId(header.getConn());
							form2.setCodUsuarioAct(new String("")+header.getUser().getId());
							form2.setFecHorActExtended(fecHorActual);
							form2.setOptimistLock(1);
							form2.insert(header.getConn());
						 	accion.setIdComunFormulaF(form2.getIdComunFormula());
						}					
						// The new action id is taken only after the formula copies have been
						// inserted and assigned.
						accion.newId(header.getConn());
						// A formula id of 0 means no formula and is stored as null rather than 0.
						if (accion.getIdComunFormulaI() == 0 )
						{	accion.setNullIdComunFormulaI();
						}
						if (accion.getIdComunFormulaF() == 0 )
						{	accion.setNullIdComunFormulaF();
						}
						accion.setCodUsuarioAct(new String("")+header.getUser().getId());
              			accion.setFecHorActExtended(fecHorActual);
						// nos aseguramos que el optimistLock sea 1
						accion.setOptimistLock(1);

						accion.insert(header.getConn());
	               long idSecoAcciones = accion.getIdSecoAcciones();
								
						// condición para buscar las dependencias de la acción original
						sWhere = new String("ID_SECO_DEP_CONFIG = ") + relAccSeco.getIdSecoAcciones();						
						// pasamos los id´s al vector de cambio de id´s
						vCambioDep.addElement(new Long(relAccSeco.getIdSecoAcciones()));
						vCambioDep.addElement(new Long(idSecoAcciones));

	               // insertamos la accion con su respectiva relacion de configuracion
						relAccSeco.setIdSecoConfigSec(idSecoConfigSec);
						relAccSeco.setIdSecoAcciones(idSecoAcciones);
						relAccSeco.setCodUsuarioAct(new String("")+header.getUser().getId());
              			relAccSeco.setFecHorActExtended(fecHorActual);
						// nos aseguramos que el optimistLock sea 1
						relAccSeco.setOptimistLock(1);
	               relAccSeco.insert(header.getConn());
						// buscamos las dependencias externas y las copiamos en el vector de apoyo
				   	Vector vDep = CenopeSecoDepConfig.search(header.getConn(), sWhere, "");
						if (vDep != null && vDep.size() > 0)
						{	for (int g = 0; g < vDep.size(); g++)
							{	CenopeSecoDepConfig dep = ((CenopeSecoDepConfig)vDep.elementAt(g)).copy();
								// ID_SECO_DEP_CONFIG holds the owning action's id, the same column
								// every delete in this class filters on. Setting it to the new id
								// attaches the copied dependency to the copied action.
								dep.setIdSecoDepConfig(idSecoAcciones);
								dep.setCodUsuarioAct(new String("")+header.getUser().getId());
	              				dep.setFecHorActExtended(fecHorActual);
								// nos aseguramos que el optimistLock sea 1
								dep.setOptimistLock(1);
								vApoyoDep.addElement(dep);
							}
						}					
	               }
				} // fin FOR

				// recorremos el vector con las dependencias, cambiando los id´s y dependencias internas por las nuevas y pasandolas a la tabla de dependencias
				for (int i = 0; i < vApoyoDep.size(); i++)
				{	CenopeSecoDepConfig dep = (CenopeSecoDepConfig)vApoyoDep.elementAt(i);
					// buscamos el id de seco_acciones original y lo pasamos por el nuevo
					for (int h = 0 ; h < vCambioDep.size() / 2; h++)
					{	lId_aux = ((Long)vCambioDep.elementAt(h * 2)).longValue();
						if (dep.getIdSecoAcciones() == lId_aux)
						{	dep.setIdSecoAcciones(((Long)vCambioDep.elementAt(h * 2 + 1)).longValue());
							// guardamos los datos en la tabla de dependencias
							dep.insert(header.getConn());
						}
					}
				}
			} // fin IF bInsert

         return idSecoConfigSec;
      }
      catch (SQLException e) {
      Object[] errores = { e.toString() };
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
         "]: Error [" + e.toString() + "]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
		}
      catch (GcqsQuerySystemException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +
         "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
      }
	}

}
