/*
 * Applies one request to the isolation action cards (LAA) and tests of a work permit, and writes
 * every change on the request's shared connection under a single commit. executeBusiness calls
 * insert, which picks one of three modes. An empty-LAA flag deletes the cards and clears the order
 * flags. A NuevaPrueba flag inserts or corrects test rows for each test's permit. Otherwise
 * insertAccList writes the cards and handles mailbox and key assignment; with the discharge
 * feature flag on, esquemas are attached and addHcoPtcc adds a history snapshot. insert then
 * returns the permit's optimistic-lock value, may change the discharge agent, and commits last.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzonAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccEsquemas;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmas;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoCoordinacion;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEsquemas;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoIngeRel;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoInstrSeg;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoInterlocutores;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoLaa;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoRelRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoRiesgosEsp;
import com.cydenex.ocen.operacion.persistence.CenopePtccIngeRel;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaveAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaves;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPruebas;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertAccAislamRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertAccAislamResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertAccAislamRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Servicio de negocio para insertar acciones de aislamiento
 *
 */
public class CenOpePtccInsertAccAislam  extends CenOpeStandardService  {

	/**
	 * Devuelve la representación literal del objeto
	 * @return la representación literal del objeto
	 */
	@Override
	public String toString()  {
		// Delegates the text form of this service to ObjectAnalyzer instead of building it here.
		return  ObjectAnalyzer.toString(this, false, true) ;
	}
	
	/**
	 * Ejecuta la lógica del servicio de negocio.
	 * @param object Request de la petición
	 * @throws CenBusinessRuleException
	 */
    @Override
	protected void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException {
        // The framework calls this entry point. All work, including the final commit, happens in
        // executeBusinessImpl, which also turns the checked exceptions of insert into
        // CenBusinessRuleException.
        executeBusinessImpl(object) ;
    }

	/**
	 * Devuelve el objeto con el resultado
	 * @param object Request de la petición
	 * @return  Result
	 */
	@Override
	protected Result getResult(ExecuteObject object)
        throws CenBusinessRuleException {
		// Returns the object insert stored with setBusinessObject. The last one stored before
		// commit is the result carrying the permit's optimistic-lock value, so this is meaningful
		// only after executeBusiness has run.
		return  (Result)object.getBusinessObject() ;
     }

	/**
	 * Ejecuta la lógica del servicio de negocio.
	 * @param object Request de la petición
	 * @throws CenBusinessRuleException
	 */
    private void executeBusinessImpl (ExecuteObject object)
        throws CenBusinessRuleException {
    	// The cast sits outside the try, so a request built by another implementation of the
    	// request interface fails here with ClassCastException before any database work.
    	CenOpeInsertAccAislamRequestDOMImpl request =
                                                             (CenOpeInsertAccAislamRequestDOMImpl)object.getRequest() ;
        // Each catch converts one checked exception from insert into a CenBusinessRuleException
        // with code _ERROR_BUSSINES_CODE (-100) and a bundle key. The message text comes from the
        // request bundle, formatted with _INPUT (0) as its single argument.
        try  {
        	insert(request, object) ;
        }
        catch (InvalidRequest e)  {
        	// InvalidRequest and InvalidResult both map to INVALID_XML_FORMAT, so the caller
        	// cannot tell a malformed request from a failure to build the result.
        	String strMessage = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, strMessage ) ;
        }
        catch (InvalidResult e)  {
        	String strMessage = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, strMessage ) ;
        }
        catch(SQLException e)  {
            // SQL errors and query-system errors share the ErrorWhileOperatingDatabase key; only
            // the query-system case is also written to the error log first.
            String strKey = "ErrorWhileOperatingDatabase" ;
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage ) ;
        }
        catch(GcgcCorruptedRegisterException e) {
        	// A modified-register error is reported here as RegisterWasModified. insertAccList
        	// catches its own occurrences first and reports them as CorruptedRegister, so the key
        	// the user sees depends on which step raised it.
        	String strKey = "RegisterWasModified" ;
        	String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage ) ;
        }
        catch(GcqsQuerySystemException e) {
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String strKey = "ErrorWhileOperatingDatabase" ;
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage ) ;
        }
        catch (BusinessRuleException e)  {
            // Keeps the original error code, narrowed from long to int, and uses the error
            // description both as key and as message.
            throw new CenBusinessRuleException(new Long(e.getErrorCode()).intValue(),e.getErrorDescription(), e.getErrorDescription());
        }
    }

    /**
     * Inserta las acciones de aislamiento.
     * @param req Request de la petición
     * @param object Object con los datos de request
     * @throws InvalidRequest
     * @throws InvalidResult
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     */
    private void insert(CenOpeInsertAccAislamRequestDOMImpl req, ExecuteObject object)
    throws InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

    	// These locals are shared by all three modes. lIdPt decides at the end whether the permit
    	// is re-read for its lock, so a mode that leaves it at 0 returns lock 0.
    	long lNumPrueba = 0;
    	CenopePtccPermTrabajo		pPT = null;
    	boolean boUnificados = false;
    	long lIdPt = 0;
    	long lIdAccion = 0;
    	// Stored as the business object at the end of the method. That final setBusinessObject
    	// replaces any object that helper methods stored earlier.
    	CenOpeInsertAccAislamResultDOMImpl result = new CenOpeInsertAccAislamResultDOMImpl();

    	// The header wraps the request and the shared connection, and receives the error bundle
    	// before any helper sees it. It is passed to the mobile checks, the type lookups, the
    	// firma code and the history writer.
    	CenOpeRqHeaderData header = new CenOpeRqHeaderData (object.getRequest(), object.getConnection()) ;
        header.setErrBundle(object.getBundle() );

        // When the request names a permit and carries no ModMobile marker, checkIngenMobile runs
        // on that permit before anything is written. If it throws, none of the steps below run.
        if (req.existsIdPermTrabajo() && !req.existsModMobile() ) {
            CenOpePtccHelper.checkIngenMobile(req.getIdPermTrabajo(), header);
        }

    	// The modes are checked in this order: LaaVacio present, else NuevaPrueba present, else a
    	// plain card edit. A request carrying LaaVacio never reaches the test or card code, even
    	// when its value is not 1.
    	if (req.existsLaaVacio()) {
    		//Es el caso en el que se borra el LAA
    		if (req.getLaaVacio() == 1 && CenOpeShared.getOpePtccActDescargos()) {
    			// deleteLAA removes every card of the permit, and every test too when the
    			// test-position flag is on. The single-argument updateOrden then clears all four
    			// order flags. Both run only when LaaVacio is 1 and getOpePtccActDescargos is on;
    			// otherwise this mode writes nothing.
    			deleteLAA(req.getIdPermTrabajo(), object);
    			//Actualizar el orden para las pruebas y devolución en PT origen
    			updateOrden(req.getIdPermTrabajo(), object);
    		}
    	}else{
    		// NuevaPrueba equal to 1 inserts new test rows; any other value corrects existing rows
    		// in place.
    		if (req.existsNuevaPrueba()) {
    			//Es el caso en que se realice modificación de pruebas
    			if (req.getNuevaPrueba() == 1){
	    			// Obtengo el numero de prueba de la primera prueba
	        		lNumPrueba = getNumNextTest(req.getPruebas(0).getIdPermTrabajo(), object);

	        		// Each iteration reads the test's own permit, so tests of several permits can
	        		// arrive together; when the loop ends, pPT refers to the permit of the last
	        		// test.
	        		for (int i = 0; i < req.getPruebasCount(); i++) {
	        			ICenOpeInsertAccAislamRequest.Pruebas prueba = req.getPruebas(i);
	        			lIdPt = prueba.getIdPermTrabajo();

	        			pPT = CenopePtccPermTrabajo.read(object.getConnection(), prueba.getIdPermTrabajo()) ;

	        			// boUnificados is only ever set to true and never reset, so once one
	        			// permit in the loop is of the unified type, that test and every later one
	        			// are written with the Activa and IN fields. Example: permits typed 0, 2,
	        			// 0 in that order give tests without IN, with IN, with IN.
	        			if(CenOpePtccHelper.getTipoPts(header, pPT.getCodElemento(),	pPT.getFecHorSolicitud(), object.getBundle()) == _TIPO_PT_UNIFICADOS) {
	        				boUnificados = true;
	        			}

	        			// Repeated for each test because a test may belong to a permit other than
	        			// the one named at the top of the request. After it, unless BloqueoLaa is
	        			// present, getFirmasConfigBloqueo is re-evaluated for the permit with the
	        			// flags false, false, true; the card path in insertAccList passes false,
	        			// true, false.
	        			CenOpePtccHelper.checkIngenMobile(pPT.getIdPermTrabajo(), header);

                        // Valido de nuevo si debo activar la configuración
                        if (!req.existsBloqueoLaa())
                            CenopePtccFirmasHelper.getFirmasConfigBloqueo(header, pPT.getCodElemento(), pPT.getIdPermTrabajo(),
                                                                         pPT.getFecHorSolicitud(), false, false, true, object.getBundle());

	        			//Metodo para insertar pruebas
	        			insertPrueba(lNumPrueba, prueba, object, boUnificados);
		        		// Actualizar el orden de pruebas del PT y forzar la impresión
		        		updateOrden(req,prueba.getIdPermTrabajo(),object);
	        		}

					// Firmas are cleared only for pPT, the permit of the last test handled, and
					// lCentral is resolved from that permit's associated node. When every test
					// belongs to one permit, this is that permit.
					long lCentral = CenOpePtccHelper.obtainCentral( pPT.getCodNodoAsociado(), header ) ;
					// deleteFirmas removes the firmas its query selects for this central and
					// permit. If any were removed, it snapshots the remaining ones into a new
					// firmas version.
					deleteFirmas (header, pPT.getIdPermTrabajo(), lCentral) ;
				} else { //Es el caso en el que se realice corrección de pruebas!!
					// Correction mode runs the same checks for each permit, but updates existing
					// test rows instead of numbering new ones. boUnificados is just as sticky
					// here, and no firmas are deleted in this mode.
					for (int i = 0; i < req.getPruebasCount(); i++) {
	        			ICenOpeInsertAccAislamRequest.Pruebas prueba = req.getPruebas(i);
	        			lIdPt = prueba.getIdPermTrabajo();

	        			pPT = CenopePtccPermTrabajo.read(object.getConnection(), prueba.getIdPermTrabajo()) ;

	        			if(CenOpePtccHelper.getTipoPts(header, pPT.getCodElemento(),	pPT.getFecHorSolicitud(), object.getBundle()) == _TIPO_PT_UNIFICADOS) {
	        				boUnificados = true;
	        			}

	        			CenOpePtccHelper.checkIngenMobile(pPT.getIdPermTrabajo(), header);

                        // Valido de nuevo si debo activar la configuración
                        if (!req.existsBloqueoLaa())
                            CenopePtccFirmasHelper.getFirmasConfigBloqueo(header, pPT.getCodElemento(), pPT.getIdPermTrabajo(),
                                                                         pPT.getFecHorSolicitud(), false, false, true, object.getBundle());

	        			// updatePrueba locates the row by the test's IdPtccPrueba. When that row
	        			// no longer exists the test is skipped without error, yet updateOrden
	        			// still marks the permit for printing.
	        			lIdAccion = req.getPruebas(i).getIdAccion();
	        			//Metodo para actualizar pruebas
	        			updatePrueba(lIdAccion, prueba, object, boUnificados);
		        		// Actualizar el orden de pruebas del PT y forzar la impresión
		        		updateOrden(req,prueba.getIdPermTrabajo(),object);
					}
				}
				// Stores the result early for both test modes. It is the same object stored again
				// at the end, so the lock set below is what the caller receives.
				object.setBusinessObject(result);
    		}
    		//Caso modificación de LAA!!
    		else {
    			// Card mode: insertAccList returns the permit id taken from the first card, or
    			// from IdPT when no cards are sent. That id drives the esquema and history steps
    			// below and the lock read at the end.
    			Log.getInstance().trace("Pasa a insertar Acciones de Aislamiento");
    			lIdPt = insertAccList(req, object);
    			Log.getInstance().trace("Termina de insertar Acciones de Aislamiento OK");

    			//Añadir desconfinamientos al añadir una nueva acción de aislamiento en Histórico
    			if(CenOpeShared.getOpePtccActDescargos()) {
    				//Insertar esquemas de los descargos asociados a las partes del equipo que se modifica el LAA si se envía la lista de Fichas de Consignación!!
    				if (req.existsListaFichaConsig()) {
    					// Runs only with the discharge flag on and a ListaFichaConsig in the
    					// request. It attaches the documents of those discharges to lIdPt as
    					// esquema rows, before the history copy is made.
    					insertEsquemasDescargos(lIdPt, header, object, req);
    				}
    				// addHcoPtcc copies the permit's newest history snapshot and writes the
    				// request's cards into the copy. When the permit has no history row yet, it
    				// writes nothing.
    				addHcoPtcc(lIdPt, object.getSession().getUser().getId(), object.getConnection(), req, object);
    			}
    		}
    	}

		// Reading the permit after all writes returns the lock it holds now, which the client must
		// send back with its next change. lIdPt stays 0 in the LaaVacio mode and when no permit id
		// is known, and the result then carries lock 0.
		if(lIdPt > 0){
			pPT = CenopePtccPermTrabajo.read(object.getConnection(), lIdPt) ;
			result.setOptimistLock(pPT.getOptimistLock());
		} else {
			result.setOptimistLock(0);
		}

    	//Comprobar si modifica el agente en caso de venir en el request
		if (req.existsIdPermTrabajo()) {
			CenopePtccPermTrabajo ptcc = null;
			ptcc = CenopePtccPermTrabajo.read(object.getConnection(), req.getIdPermTrabajo());
			if (ptcc!=null && CenOpePtccHelper.getActPtccMobile(ptcc.getFecHorSolicitud()) && req.existsAgenteDescargo()) {
				// equals is called on the request value, so getAgenteDescargo must return non-null
				// once existsAgenteDescargo is true.
				if(!req.getAgenteDescargo().equals(ptcc.getAgenteDesc())){
			        ptcc.setAgenteDesc(req.getAgenteDescargo());
					// The update changes the permit's lock, and copying it into the result
					// replaces the value set above from lIdPt.
					ptcc.update(object.getConnection());
					result.setOptimistLock(ptcc.getOptimistLock());
					CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();

					// The newest history row, element 0 of the FEC_HOR_ACT DESC search, is the
					// template for the new history entry. When the permit has no history yet, the
					// agent change is saved on the permit only.
					Vector vHcoPT = CenopePtccHcoPermTrabajo.search(object.getConnection(), "ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() , "FEC_HOR_ACT DESC"); // to get the last copy of the ptcc
					// The action text is looked up under the key OPE_PTCC_ACCION_PT_MODIFICADO for
					// the header's country code, through the header's connection.
					String	strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_MODIFICADO", header.getCountry().getCountryCode(), header.getConn());

					if (vHcoPT.size()>0) {
						CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();
						// The row returned by the search is the one edited and handed to
						// insertHcoPTDB; no copy is made.
						pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

						pHcoPermTrab.setAccion(strAccion);
						// Mirrors the new agent into the history row, and writes null when the
						// request value is null.
						if (req.existsAgenteDescargo() && req.getAgenteDescargo() != null)
							pHcoPermTrab.setAgenteDesc(req.getAgenteDescargo());
						else
							pHcoPermTrab.setNullAgenteDesc();

				        // The history time is the time of this request, not the template's
				        // FEC_HOR_ACT, so a row written from it sorts ahead of older entries in
				        // the FEC_HOR_ACT DESC searches used here and in addHcoPtcc.
				        Date dtFecActual = new Date();
				        pHcoPermTrab.setFecHorActExtended(new java.sql.Date(dtFecActual.getTime()));
						// The tablet and user of origin are copied from the current permit only
						// for requests marked ModMobile; otherwise the template's values stay.
						if (req.existsModMobile()) {
							pHcoPermTrab.setModMobile(req.getModMobile());
							pHcoPermTrab.setTabletOrigen(ptcc.getTabletOrigen());
							pHcoPermTrab.setUserOrigen(ptcc.getUserOrigen());
						}
						//Borrar el campo de observaciones
						pHcoPermTrab.setNullObservaciones();
						// pHcoPTDb is a new empty object. insertHcoPTDB receives it together with
						// the filled history row and the header, which carries the connection for
						// the write.
						CenOpePtccHelper ptccHelp = new CenOpePtccHelper();
						ptccHelp.insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
					}
				}
			}
		}

    	// The final result replaces any business object stored earlier. commit is reached only
    	// when no step above threw, so all cards, tests, firmas, mailbox changes and history rows
    	// of the request are committed together.
    	object.setBusinessObject(result);
    	object.commit();
    }

    /**
     * Insertar las relaciones de los esquemas del repositorio con nuestros PTCC
     * @param lIdPt Id del PTCC
     * @param header Información del request
     * @param object Request petición
     * @param req Objeto con los datos del request
     * @throws InvalidRequest
     * @throws SQLException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     */
    private void insertEsquemasDescargos(long lIdPt, CenOpeRqHeaderData header, ExecuteObject object, CenOpeInsertAccAislamRequestDOMImpl req) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException{
    	//Obtener el ID del documento!!
		List vecQS = null;
		// One row of three query parameters, reused for each ficha: the country code, the
		// discharge id as text, and the literal OPE_TipoPT.
		Object[][] obQueryValue = new Object[1][3];
		Iterator iterator = null;
		Object[] record = null;
		ICenOpeInsertAccAislamRequest.ListaFichaConsig listaFichaConsig = req.getListaFichaConsig();
		long lIdDocum = 0;
		CenbdtDocumentos pDocumentos = null;
		CenopePtccEsquemas pCenopePtccEsquemas = null;
		// lDocum collects distinct document ids across all fichas before anything is inserted, so
		// a document shared by two discharges yields one esquema row. Example: ficha A returns
		// docs 7 and 9, ficha B returns 9 and 12, giving rows for 7, 9 and 12.
		List lDocum = new ArrayList();


		CenopePtccPermTrabajo pPT = null;
		// The permit is read once; every new esquema row takes its id and its current state from
		// it.
		pPT = CenopePtccPermTrabajo.read(object.getConnection(), lIdPt) ;


		// Zero fichas leave lDocum empty, so no esquema rows are written.
		for (int i=0; i < listaFichaConsig.getFichaConsigCount(); i++){
			obQueryValue[0][0] = req.getCountry().getCountryCode() ;
			obQueryValue[0][1] = String.valueOf(listaFichaConsig.getFichaConsig(i).getIdDescargo());
			obQueryValue[0][2] = "OPE_TipoPT";

			// The named query returns a list of result sets and only the first is read. Column 0
			// of each record is the document id, parsed through its string form so any numeric
			// column type works.
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENBDI_DOC_ENTITY_DOCS_ASOC", "", req.getLanguage().getLanguageCode(),
					req.getCountry().getCountryCode(), req.getUser().getId(), req.getProfile().getId(), object.getBundle(), object.getConnection());
			// A null answer from the query system skips that ficha without error.
			if (vecQS != null) {
				List queryNumberOne = (List) vecQS.get(0) ;
				iterator = queryNumberOne.iterator() ;
				while (iterator.hasNext()) {
					record = (Object[]) iterator.next() ;
					lIdDocum = Long.valueOf(String.valueOf(record[0])).longValue();
					// lIdDocum is boxed to Long for contains, matching the Long values stored in
					// the list, so repeated ids are detected.
					if (!lDocum.contains(lIdDocum)){
						lDocum.add(Long.valueOf(lIdDocum));
					}
				} // while
			}
		}
		// Insertar cada documento de los descargos en la tabla de esquemas y, además, lo pongo en el estado del PTCC
		for (int j = 0; j < lDocum.size(); j++) {
			// Each collected id is read back from the document repository table to obtain its file
			// name and content bytes.
			lIdDocum = Long.valueOf(String.valueOf(lDocum.get(j))).longValue();
			pDocumentos = CenbdtDocumentos.read(object.getConnection(), lIdDocum);

			 // Comprobamos que realmente no sea un enlace (los enlaces no llevan nombre de fichero o un binario)
			if (!pDocumentos.isNullNombreFichero() && !pDocumentos.isNullDocBytes()) {
				pCenopePtccEsquemas = new CenopePtccEsquemas();
				// newId assigns the key before the fields are filled. Each row uses the file name
				// as its title, takes the permit's current state and starts with lock 1.
				pCenopePtccEsquemas.newId(object.getConnection());
				pCenopePtccEsquemas.setIdPermTrabajo(pPT.getIdPermTrabajo());
				pCenopePtccEsquemas.setTituloDoc(pDocumentos.getNombreFichero());
				pCenopePtccEsquemas.setFechaExtended(new java.sql.Date ((new java.util.Date()).getTime()));
				pCenopePtccEsquemas.setEstado(pPT.getIdEstado());
				pCenopePtccEsquemas.setDoc(pDocumentos.getDocBytes());
				pCenopePtccEsquemas.setUpdateProgram(this.getClass().getName());
				pCenopePtccEsquemas.setUpdateUser(Long.toString(req.getUser().getId()));
				pCenopePtccEsquemas.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
				pCenopePtccEsquemas.setUpdateDateTs(new Timestamp((new java.util.Date()).getTime()));
				pCenopePtccEsquemas.setOptimistLock(1);
				pCenopePtccEsquemas.insert(object.getConnection());
			}
		}
    }

    /**
     * Insertar las acciones de aislamiento.
     * @param acc Objeto con las acciones de aislamiento
     * @param object Información del request
     * @return long Devuelve el id de los valores insertados
     * @throws CenBusinessRuleException
     */
    private long insertAccAislam(ICenOpeInsertAccAislamRequest.AccAislam acc, ExecuteObject object)
    throws CenBusinessRuleException {
        // Builds one card row from a request card, inserts it on the shared connection and returns
        // the generated id. Only InvalidRequest and SQLException are caught here; each is logged
        // and rethrown as CenBusinessRuleException.
        CenopePtccAccAislamiento accAislam = null;
        long loRes = -1;

        try {
        	accAislam = new CenopePtccAccAislamiento();

            accAislam.setIdPermTrabajo(acc.getIdPermTrabajo());
            // Optional request fields are copied only when present; otherwise the new object's
            // column stays as created. For example, no IdVersionLaa means setIdVersionLaa is never
            // called.
            if (acc.existsIdVersionLaa()) {
                accAislam.setIdVersionLaa(acc.getIdVersionLaa());
            }
            accAislam.setIndAccionTarjeta(acc.getIndAccionTarjeta());

            accAislam.setIdPermTrabajo(acc.getIdPermTrabajo());
            accAislam.setNumTarjeta(acc.getNumTarjeta());

            // -1 is treated like an absent order: it leaves the column unset, while any other
            // value, 0 included, is stored. OrdenLev below follows the same rule.
            if (acc.existsOrdenEjec() && acc.getOrdenEjec() != -1)
            	accAislam.setOrdenEjec(acc.getOrdenEjec());

            if (acc.existsOrdenLev() && acc.getOrdenLev() != -1)
            	accAislam.setOrdenLev(acc.getOrdenLev());

            if (acc.existsKks()) {
                accAislam.setKks(acc.getKks());
            }

            if (acc.existsIdSecuencialElementos()) {
                accAislam.setIdSecuencialElementos(acc.getIdSecuencialElementos());
            }

            if (acc.existsNomFuncional()) {
                accAislam.setNomFuncional(acc.getNomFuncional());
            }

            accAislam.setObservaciones(acc.getObservaciones());

            // Each sequence flag arrives as a string: exactly "1" becomes true and any other value
            // becomes false. These getters are called without a null check, so they must return
            // non-null, unlike the four tag flags further down.
            String aVEjec = acc.getSecEjecValvAb();
            if (aVEjec.equals("1")==true) {
                 accAislam.setSecEjecValvAb(true);
             }
             else {
            	 accAislam.setSecEjecValvAb(false);
             }

             String cVEjec = acc.getSecEjecValvCe();
             if (cVEjec.equals("1")==true) {
                 accAislam.setSecEjecValvCe(true);
             }
             else {
            	 accAislam.setSecEjecValvCe(false);
             }

             String bVEjec = acc.getSecEjecValvBl();
             if (bVEjec.equals("1")==true) {
                 accAislam.setSecEjecValvBl(true);
             }
             else {
            	 accAislam.setSecEjecValvBl(false);
             }

             String aiejec = acc.getSecEjecIntAb();
             if (aiejec.equals("1")==true) {
            	 accAislam.setSecEjecIntAb(true);
             }
             else {
            	 accAislam.setSecEjecIntAb(false);
             }

             String ciejec = acc.getSecEjecIntCe();
             if (ciejec.equals("1")==true) {
            	 accAislam.setSecEjecIntCe(true);
             }
             else {
            	 accAislam.setSecEjecIntCe(false);
             }

             String exiejec = acc.getSecEjecIntEx();
             if (exiejec.equals("1")==true) {
            	 accAislam.setSecEjecIntEx(true);
             }
             else {
            	 accAislam.setSecEjecIntEx(false);
             }

             String ptiejec = acc.getSecEjecIntPt();
             if (ptiejec.equals("1")==true) {
            	 accAislam.setSecEjecIntPt(true);
             }
             else {
            	 accAislam.setSecEjecIntPt(false);
             }

             String bliejec = acc.getSecEjecIntBl();
             if (bliejec.equals("1")==true) {
            	 accAislam.setSecEjecIntBl(true);
             }
             else {
            	 accAislam.setSecEjecIntBl(false);
             }

            // The free text for the execution sequence (OtrosSe) goes to OtrosEjec; OtrosSl
            // further down goes to OtrosLev.
            accAislam.setOtrosEjec(acc.getOtrosSe());

            String avint = acc.getSecLevValvAb();
             if (avint.equals("1")==true) {
            	 accAislam.setSecLevValvAb(true);
             }
             else {
            	 accAislam.setSecLevValvAb(false);
             }

             String cvint = acc.getSecLevValvCe();
             if (cvint.equals("1")==true) {
            	 accAislam.setSecLevValvCe(true);
             }
             else {
            	 accAislam.setSecLevValvCe(false);
             }

             String bvint = acc.getSecLevValvBl();
             if (bvint.equals("1")==true) {
            	 accAislam.setSecLevValvBl(true);
             }
             else {
            	 accAislam.setSecLevValvBl(false);
             }

             String aiint = acc.getSecLevIntAb();
             if (aiint.equals("1")==true) {
            	 accAislam.setSecLevIntAb(true);
             }
             else {
            	 accAislam.setSecLevIntAb(false);
             }

             String ciint = acc.getSecLevIntCe();
             if (ciint.equals("1")==true) {
            	 accAislam.setSecLevIntCe(true);
             }
             else {
            	 accAislam.setSecLevIntCe(false);
             }

             String exiint = acc.getSecLevIntEx();
             if (exiint.equals("1")==true) {
            	 accAislam.setSecLevIntEx(true);
             }
             else {
            	 accAislam.setSecLevIntEx(false);
             }

             String ptiint = acc.getSecLevIntPt();
             if (ptiint.equals("1")==true) {
            	 accAislam.setSecLevIntPt(true);
             }
             else {
            	 accAislam.setSecLevIntPt(false);
             }

             String bliint = acc.getSecLevIntBl();
             if (bliint.equals("1")==true) {
            	 accAislam.setSecLevIntBl(true);
             }
             else {
            	 accAislam.setSecLevIntBl(false);
             }

            // The tag flags are null-checked first, so a missing tag value simply stores false.
            if((acc.getSecEjecIntTag()!=null) && (acc.getSecEjecIntTag().equals("1")==true)) {
            	accAislam.setSecEjecIntTag(true);
            }
            else {
            	accAislam.setSecEjecIntTag(false);
            }

            if((acc.getSecEjecValvTag()!=null) && (acc.getSecEjecValvTag().equals("1")==true)) {
            	accAislam.setSecEjecValvTag(true);
            }
            else {
            	accAislam.setSecEjecValvTag(false);
            }

            if((acc.getSecLevIntTag()!=null) && (acc.getSecLevIntTag().equals("1")==true)) {
            	accAislam.setSecLevIntTag(true);
            }
            else {
            	accAislam.setSecLevIntTag(false);
            }

            if((acc.getSecLevValvTag()!=null) && (acc.getSecLevValvTag().equals("1")==true)) {
            	accAislam.setSecLevValvTag(true);
            }
            else {
            	accAislam.setSecLevValvTag(false);
            }

            String location = acc.getLocation();
            accAislam.setLocation(location);

            accAislam.setOtrosLev(acc.getOtrosSl());
            // IndAutorizado is numeric and is always written: 1 stores true, any other number
            // stores false.
            if (acc.getIndAutorizado() == 1) {
            	accAislam.setIndAutorizado(true);
            }else{
            	accAislam.setIndAutorizado(false);
            }

            // newId assigns the key that is returned after insert. The update user is the caller's
            // user id as text.
            accAislam.newId(object.getConnection());
            accAislam.setCodUsuAct(String.valueOf(object.getRequest().getUser().getId()));
            accAislam.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
            accAislam.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));

            accAislam.setItemF(acc.getItemF());

            if (acc.existsRelTar()) {
                accAislam.setRelTar(acc.getRelTar());
            }
            if (acc.existsUsuario()) {
                accAislam.setUsuarioModif(acc.getUsuario());
            }
            if (acc.existsCandado()) {
                accAislam.setCandado(acc.getCandado());
            }
            // Numeric yes/no fields have three outcomes here: absent leaves the column unset, 1
            // stores true, any other number stores false. insertHcoAccAislam writes false for
            // absent instead.
            if (acc.existsFrontera()) {
            	if (acc.getFrontera() == 1) {
            		accAislam.setFrontera(true);
                } else {
                	accAislam.setFrontera(false);
                }
            }

            if (acc.existsManiobraRealizConsig()) {
            	if (acc.getManiobraRealizConsig() == 1) {
            		accAislam.setManRealizConsig(true);
                } else {
                	accAislam.setManRealizConsig(false);
                }
            }

            if (acc.existsManiobraRealizDescons()) {
            	if (acc.getManiobraRealizDescons() == 1) {
            		accAislam.setManRealizDescons(true);
                } else {
                	accAislam.setManRealizDescons(false);
                }
            }

            // The consignment and deconsignment times arrive as java.util.Date and are stored
            // through their millisecond value.
            if (acc.existsFechHorConsig()) {
            	accAislam.setFecHorConsigExtended(new java.sql.Date(acc.getFechHorConsig().getTime()));                
            }

            if (acc.existsFechHorDescons()) {
            	accAislam.setFecHorDesconsExtended(new java.sql.Date(acc.getFechHorDescons().getTime()));
            }
            // CreateDate is set to now, because every card is written as a new row.
            accAislam.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));

            if (acc.existsIndSecConsig()) {
            	if (acc.getIndSecConsig() == 1) {
            		accAislam.setIndSecConsig(true);
                } else {
                	accAislam.setIndSecConsig(false);
                }
            }

            if (acc.existsIndPosArriba()) {
            	if (acc.getIndPosArriba() == 1) {
            		accAislam.setIndPosArriba(true);
                } else {
                	accAislam.setIndPosArriba(false);
                }
            }

            if (acc.existsIdAccSubnivel()) {
                accAislam.setIdAccSubnivel(acc.getIdAccSubnivel());
            }

	        // - Secuencia de ejecución
	        if (acc.existsSecEjecAgenteDesc()) {
	        	// For the execution and lift tracking fields, absence is written as an explicit
	        	// null instead of leaving the column unset.
	        	accAislam.setSecEjecAgenteDesc(acc.getSecEjecAgenteDesc());
	        }
	        else {
	        	accAislam.setNullSecEjecAgenteDesc();
	        }
	        if (acc.existsSecEjecHecho()) {
	        	if (acc.getSecEjecHecho() == 1) {
	        		accAislam.setSecEjecHecho(true);
	            } else {
	            	accAislam.setSecEjecHecho(false);
	            }
	        }
	        else {
	        	accAislam.setNullSecEjecHecho();
	        }
	        if (acc.existsSecEjecFechaHecho()) {
	        	accAislam.setSecEjecFechaHechoExtended(new java.sql.Date(acc.getSecEjecFechaHecho().getTime()));
	        }
	        else {
	        	accAislam.setNullSecEjecFechaHecho();
	        }

	        // - Secuencia de levantamiento
	        if (acc.existsSecLevAgenteDesc()) {
	        	accAislam.setSecLevAgenteDesc(acc.getSecLevAgenteDesc());
	        }
	        else {
	        	accAislam.setNullSecLevAgenteDesc();
	        }
	        if (acc.existsSecLevHecho()) {
	        	if (acc.getSecLevHecho() == 1) {
	        		accAislam.setSecLevHecho(true);
	            } else {
	            	accAislam.setSecLevHecho(false);
	            }
	        }
	        else {
	        	accAislam.setNullSecLevHecho();
	        }
	        if (acc.existsSecLevFechaHecho()) {
	        	accAislam.setSecLevFechaHechoExtended(new java.sql.Date(acc.getSecLevFechaHecho().getTime()));
	        }
	        else {
	        	accAislam.setNullSecLevFechaHecho();
	        }
	        // The insert goes through the request's shared connection; insert commits it at the
	        // end together with everything else.
	        accAislam.insert(object.getConnection());

            // The trace logs this id so an inserted card can be matched with the deletions that
            // deleteLAA traces by the same id.
            loRes = accAislam.getIdAccAislamiento();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Se ha insertado la tarjeta " + loRes);
    		return loRes;

        }
        catch (InvalidRequest e) {
            // Both handlers log with a timestamp before converting. The SQL case uses the bundle
            // text as it stands, without the _INPUT formatting.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	String strMessage = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, strMessage ) ;
        }
        catch(SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	String strKey = "ErrorWhileOperatingDatabase" ;
            String strMessage = object.getBundleValue(strKey) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage ) ;
        }
    }
    
    /**
     * Insertar las acciones de aislamiento en el histórico.
     * @param req Objeto con los datos que se insertan
     * @param object Información de la petición
     * @param lIdHcoPT Id del PTCC en histórico
     * @throws CenBusinessRuleException
     */
    private void insertHcoAccAislam(CenOpeInsertAccAislamRequestDOMImpl req, ExecuteObject object, long lIdHcoPT) throws CenBusinessRuleException {
    	// Writes one history LAA row per card in the request, each linked to lIdHcoPT. The cards
    	// come from the request rather than the database, so the snapshot records exactly what was
    	// sent.
    	CenopePtccHcoLaa pHcoLaa = null;

        try {
        for (int i = 0; i < req.getAccAislamCount(); i++) {
        	ICenOpeInsertAccAislamRequest.AccAislam acc = req.getAccAislam(i);
        	pHcoLaa = new CenopePtccHcoLaa();

        	// Audit fields are set on each row: program (this class), user, create and update
        	// time, and lock 1.
        	pHcoLaa.newId(object.getConnection());
            pHcoLaa.setUpdateProgram(this.getClass().getName());
            pHcoLaa.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
            pHcoLaa.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
            pHcoLaa.setUpdateDateTs(new Timestamp((new java.util.Date()).getTime()));
            pHcoLaa.setOptimistLock(1);
            pHcoLaa.setIndAccionTarjeta(acc.getIndAccionTarjeta());

            // Unlike the live card, an absent or -1 order is written here as an explicit null;
            // OrdenLev further down does the same.
            if (acc.existsOrdenEjec() && acc.getOrdenEjec() != -1)
            	pHcoLaa.setOrderEjec(acc.getOrdenEjec());
            else
            	pHcoLaa.setNullOrderEjec();

            pHcoLaa.setNumTarjeta(acc.getNumTarjeta());

            if (acc.existsKks())
                pHcoLaa.setKks(acc.getKks());

            // Same rule as the live card: exactly "1" stores true. The getters are called without
            // a null check.
            if (acc.getSecEjecValvAb().equals("1")==true)
                 pHcoLaa.setSecEjecValvAb(true);
             else
                 pHcoLaa.setSecEjecValvAb(false);

             if (acc.getSecEjecValvCe().equals("1")==true)
                 pHcoLaa.setSecEjecValvCe(true);
             else
                 pHcoLaa.setSecEjecValvCe(false);

             if (acc.getSecEjecValvBl().equals("1")==true)
                 pHcoLaa.setSecEjecValvBl(true);
             else
                 pHcoLaa.setSecEjecValvBl(false);

             if (acc.getSecEjecIntAb().equals("1")==true)
                 pHcoLaa.setSecEjecIntAb(true);
             else
                 pHcoLaa.setSecEjecIntAb(false);

             if (acc.getSecEjecIntCe().equals("1")==true)
                 pHcoLaa.setSecEjecIntCe(true);
             else
                 pHcoLaa.setSecEjecIntCe(false);

             if (acc.getSecEjecIntEx().equals("1")==true)
                 pHcoLaa.setSecEjecIntEx(true);
             else
                 pHcoLaa.setSecEjecIntEx(false);

             if (acc.getSecEjecIntPt().equals("1")==true)
                 pHcoLaa.setSecEjecIntPt(true);
             else
                 pHcoLaa.setSecEjecIntPt(false);

             if (acc.getSecEjecIntBl().equals("1")==true)
                 pHcoLaa.setSecEjecIntBl(true);
             else
                 pHcoLaa.setSecEjecIntBl(false);

             if (acc.getSecLevValvAb().equals("1")==true)
                 pHcoLaa.setSecLevValvAb(true);
             else
                 pHcoLaa.setSecLevValvAb(false);

             if (acc.getSecLevValvCe().equals("1")==true)
                 pHcoLaa.setSecLevValvCe(true);
             else
                 pHcoLaa.setSecLevValvCe(false);

             if (acc.getSecLevValvBl().equals("1")==true)
                 pHcoLaa.setSecLevValvBl(true);
             else
                 pHcoLaa.setSecLevValvBl(false);

             if (acc.getSecLevIntPt().equals("1")==true)
                 pHcoLaa.setSecLevIntPt(true);
             else
                 pHcoLaa.setSecLevIntPt(false);

             if (acc.getSecLevIntBl().equals("1")==true)
                 pHcoLaa.setSecLevIntBl(true);
             else
                 pHcoLaa.setSecLevIntBl(false);

             if (acc.getSecLevIntAb().equals("1")==true)
            	 pHcoLaa.setSecLevIntAb(true);
             else
            	 pHcoLaa.setSecLevIntAb(false);

             if (acc.getSecLevIntCe().equals("1")==true)
            	 pHcoLaa.setSecLevIntCe(true);
             else
            	 pHcoLaa.setSecLevIntCe(false);

             if (acc.getSecLevIntEx().equals("1")==true)
            	 pHcoLaa.setSecLevIntEx(true);
             else
            	 pHcoLaa.setSecLevIntEx(false);

            // Optional texts and ids are copied only when present in the request.
            if (acc.existsObservaciones())
                pHcoLaa.setObservaciones(acc.getObservaciones());

            if (acc.existsOrdenLev() && acc.getOrdenLev() != -1 )
            	pHcoLaa.setOrdenLev(acc.getOrdenLev());
            else
            	pHcoLaa.setNullOrdenLev();
            	
            
             if (acc.getIndAutorizado() == 1) {
            	 pHcoLaa.setIndAutorizado(true);
             }else{
            	 pHcoLaa.setIndAutorizado(false);
             }

            if (acc.existsOtrosSe())
            	pHcoLaa.setOtrosEjec(acc.getOtrosSe());
            	
            if (acc.existsOtrosSl())
            	pHcoLaa.setOtrosLev(acc.getOtrosSl());

            if (acc.existsItemF())
                pHcoLaa.setItemF(acc.getItemF());

            if (acc.existsIdSecuencialElementos())
            	pHcoLaa.setIdSecuencialElementos(acc.getIdSecuencialElementos());

            if (acc.existsNomFuncional())
            	pHcoLaa.setNomFuncional(acc.getNomFuncional());

            if (acc.existsRelTar())
                pHcoLaa.setRelTar(acc.getRelTar());

            if (acc.existsCandado())
                pHcoLaa.setCandado(acc.getCandado());

            if (acc.existsUsuario())
                pHcoLaa.setUsuarioModif(acc.getUsuario());

            // Absent and any value other than 1 both store false, so these history columns are
            // never left unset.
            if (acc.existsFrontera() && acc.getFrontera() == 1) {
            	pHcoLaa.setFrontera(true);
            } else {
            	pHcoLaa.setFrontera(false);
            }

            if (acc.existsManiobraRealizConsig() && acc.getManiobraRealizConsig() == 1) {
            	pHcoLaa.setManRealizConsig(true);
            } else {
            	pHcoLaa.setManRealizConsig(false);
            }

            if (acc.existsFechHorConsig()) {
            	pHcoLaa.setFecHorConsigExtended(new java.sql.Date(acc.getFechHorConsig().getTime()));
            }

            if (acc.existsManiobraRealizDescons() && acc.getManiobraRealizDescons() == 1) {
            	pHcoLaa.setManRealizDescons(true);
            } else {
            	pHcoLaa.setManRealizDescons(false);
            }

            if (acc.existsFechHorDescons()) {
            	pHcoLaa.setFecHorDesconsExtended(new java.sql.Date(acc.getFechHorDescons().getTime()));
            }

            if (acc.existsIndSecConsig() && acc.getIndSecConsig() == 1) {
            	pHcoLaa.setIndSecConsig(true);
            } else {
            	pHcoLaa.setIndSecConsig(false);
            }

            if (acc.existsIndPosArriba() && acc.getIndPosArriba() == 1) {
            	pHcoLaa.setIndPosArriba(true);
            } else {
            	pHcoLaa.setIndPosArriba(false);
            }

            // Links the row to the history permit row that addHcoPtcc created just before calling
            // this method.
            pHcoLaa.setIdHcoPermTrabajo(lIdHcoPT);
             pHcoLaa.insert(object.getConnection());
        }
        }
        catch (InvalidRequest e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	String strMessage = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(_INPUT)) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, strMessage ) ;
        }
        catch(SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	String strKey = "ErrorWhileOperatingDatabase" ;
            String strMessage = object.getBundleValue(strKey) ;
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage ) ;
        }
    }

    /**
     * Añade el PTCC al historico.
     * @param lIdPtcc Id del PTCC en histórico
     * @param lIdUser Id del usuario que añade al histórico
     * @param conn Objeto con la conexión a la base de datos
     * @param req Object con los datos del request
     * @param object Información de la petición
     * @throws SQLException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     * @throws InvalidResult
     * @throws GcgcCorruptedRegisterException
     */
    private void addHcoPtcc(long lIdPtcc, long lIdUser, Connection conn, CenOpeInsertAccAislamRequestDOMImpl req, ExecuteObject object) throws SQLException, GcqsQuerySystemException, BusinessRuleException,
    InvalidRequest, InvalidResult, GcgcCorruptedRegisterException
    {
        List 						vList = null;
        List 						vList2 = null;
    	CenopeIngeIncidencias		pInge = null;
        CenopeIngeCambiosDet        pCambiosDet = null;
        CenopePtccIngeRel		    ptccIngeRel = null;
        CenopePtccHcoIngeRel		ptccHcoIngeRel = null;
        CenopeIngeDetalle 			pDet = null;
        CenopePtccHcoPermTrabajo 	ptccHco = null;
        CenopePtccHcoPermTrabajo 	ptccHcoNew = null;
        CenopePtccHcoCoordinacion	ptccHcoCoor = null;
        CenopePtccHcoCoordinacion	ptccHcoCoorNew = null;
        CenopePtccHcoEsquemas		ptccHcoEsq = null;
        CenopePtccHcoEsquemas		ptccHcoEsqNew = null;
        CenopePtccHcoInstrSeg		ptccHcoInstr = null;
        CenopePtccHcoInstrSeg		ptccHcoInstrNew = null;
        CenopePtccHcoInterlocutores	ptccHcoInter = null;
        CenopePtccHcoInterlocutores	ptccHcoInterNew = null;
        CenopePtccHcoOt				ptccHcoOt = null;
        CenopePtccHcoOt				ptccHcoOtNew = null;
        CenopePtccHcoRelRiesgos		ptccHcoRiesgo = null;
        CenopePtccHcoRelRiesgos		ptccHcoRiesgoNew = null;
        CenopePtccHcoRiesgosEsp		ptccHcoREsp = null;
        CenopePtccHcoRiesgosEsp		ptccHcoREspNew = null;
        long 						lIdIngeCambiosInc = 0;

        // One timestamp is taken up front and reused for every copied row, so all rows of this
        // snapshot share the same date.
        Date dtFecActual = new Date();

        CenopePtccPermTrabajo pPT = null;
        // The live permit supplies the current state that the new history header takes.
        pPT = CenopePtccPermTrabajo.read(object.getConnection(), lIdPtcc) ;


        //obtengo el PTCC a copiar
        vList = CenopePtccHcoPermTrabajo.search(conn, "ID_PERM_TRABAJO=" + lIdPtcc,"FEC_HOR_ACT DESC"); // to get the last copy of the ptcc
        // Without an earlier history row nothing is copied, and the request's cards are not
        // written to history either.
        if (!vList.isEmpty())
        {
            // Element 0 of the FEC_HOR_ACT DESC search is the newest snapshot. Its id keys every
            // child search below, while the new header's id links the copies.
            ptccHco = (CenopePtccHcoPermTrabajo)vList.get(0);

            // copy followed by newId gives a new row with the template's values; date, user, lock
            // 1 and state are then refreshed.
            ptccHcoNew = ptccHco.copy();
            ptccHcoNew.newId(conn);
            ptccHcoNew.setFecHorActExtended(new java.sql.Date(dtFecActual.getTime()));
            ptccHcoNew.setCodUsuAct(String.valueOf(lIdUser));
            ptccHcoNew.setOptimistLock(1);
            ptccHcoNew.setIdEstado(pPT.getIdEstado());
            ptccHcoNew.insert(conn);

            //HcoCoordinacion
            vList = CenopePtccHcoCoordinacion.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            // For coordination, esquemas, safety instructions and interlocutors, only the first
            // child row of the old snapshot is copied. OTs, risks and special risks further down
            // copy every row.
            if (!vList.isEmpty())
            {
                ptccHcoCoor = (CenopePtccHcoCoordinacion)vList.get(0);
                ptccHcoCoorNew = ptccHcoCoor.copy();
                ptccHcoCoorNew.newId(conn);
                ptccHcoCoorNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoCoorNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
                ptccHcoCoorNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
                ptccHcoCoorNew.setUpdateUser(String.valueOf(lIdUser));
                ptccHcoCoorNew.setUpdateProgram(this.getClass().getName());
                ptccHcoCoorNew.setOptimistLock(1);
                ptccHcoCoorNew.insert(conn);
            }
            //HcoEsquemas
	        vList = CenopePtccHcoEsquemas.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            if (!vList.isEmpty())
            {
                ptccHcoEsq = (CenopePtccHcoEsquemas)vList.get(0);
                ptccHcoEsqNew = ptccHcoEsq.copy();
                ptccHcoEsqNew.newId(conn);
                ptccHcoEsqNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoEsqNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
	            ptccHcoEsqNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
	            ptccHcoEsqNew.setUpdateUser(String.valueOf(lIdUser));
	            ptccHcoEsqNew.setUpdateProgram(this.getClass().getName());
	            ptccHcoEsqNew.setOptimistLock(1);
	            ptccHcoEsqNew.insert(conn);
            }

            // Engineering links are rebuilt from the live relation table, not from the old
            // snapshot. For each link of the permit, the newest change row of its detail, the
            // highest ID_INGE_CAMBIOS_DET, gives the change-incident id to record.
            vList = CenopePtccIngeRel.search(conn,"ID_PTCC="+lIdPtcc,"");
            for (int i = 0; i < vList.size(); i++) {
            	ptccIngeRel = (CenopePtccIngeRel)vList.get(i);

            	pDet = CenopeIngeDetalle.read(conn, ptccIngeRel.getIdIngeDetalle());
        		// Links whose detail cannot be read are skipped.
        		if (pDet!=null){
        			vList2 = CenopeIngeCambiosDet.search(conn,"ID_INGE_DETALLE="+pDet.getIdIngeDetalle(),"ID_INGE_CAMBIOS_DET DESC");
        			if (!vList2.isEmpty())
        			{
        				pCambiosDet = (CenopeIngeCambiosDet)vList2.get(0);
        				lIdIngeCambiosInc = pCambiosDet.getIdIngeCambiosInc();
        				// The check on the new snapshot id plus the change-incident id keeps
        				// duplicates out when two links lead to the same incident. Example:
        				// details 10 and 11 whose newest changes both point to incident 55 produce
        				// one row.
        				vList2 = CenopePtccHcoIngeRel.search(conn,"ID_HCO_PERM_TRABAJO=" + ptccHcoNew.getIdHcoPermTrabajo() + " AND ID_INGE_CAMBIOS_INC=" + lIdIngeCambiosInc,"");

        				if (vList2.isEmpty()) {
        					ptccHcoIngeRel = new CenopePtccHcoIngeRel();
        		            ptccHcoIngeRel.newId(conn);
        		            ptccHcoIngeRel.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        		            ptccHcoIngeRel.setIdIngeCambiosInc(lIdIngeCambiosInc);
    						pInge = CenopeIngeIncidencias.read(conn, pCambiosDet.getIdIngeIncidencia());
    						// The row records the incident's state at the time of the copy.
    						ptccHcoIngeRel.setIdIngeEstado(pInge.getIdIngeEstado());
    						ptccHcoIngeRel.setCodUsuarioAct(String.valueOf(lIdUser));
    						ptccHcoIngeRel.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
    						ptccHcoIngeRel.setOptimistLock(1);
    						ptccHcoIngeRel.insert(conn);
        				}
        			}
        		}
            }

            // HcoInstrSeg
            vList = CenopePtccHcoInstrSeg.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            if (!vList.isEmpty())
            {
                ptccHcoInstr = (CenopePtccHcoInstrSeg)vList.get(0);
                ptccHcoInstrNew = ptccHcoInstr.copy();
                ptccHcoInstrNew.newId(conn);
                ptccHcoInstrNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoInstrNew.setCodUsuarioAct(String.valueOf(lIdUser));
                ptccHcoInstrNew.setFecHorAct(new java.sql.Date(dtFecActual.getTime()));
                ptccHcoInstrNew.setOptimistLock(1);
                ptccHcoInstrNew.insert(conn);
            }

            //HcoInterlocutores
            vList = CenopePtccHcoInterlocutores.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            if (!vList.isEmpty())
            {
                ptccHcoInter = (CenopePtccHcoInterlocutores)vList.get(0);
                ptccHcoInterNew = ptccHcoInter.copy();
                ptccHcoInterNew.newId(conn);
                ptccHcoInterNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoInterNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
                ptccHcoInterNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
                ptccHcoInterNew.setUpdateUser(String.valueOf(lIdUser));
                ptccHcoInterNew.setUpdateProgram(this.getClass().getName());
                ptccHcoInterNew.setOptimistLock(1);
                ptccHcoInterNew.insert(conn);
            }

            // Acciones de aislamiento en histórico
            insertHcoAccAislam(req, object, ptccHcoNew.getIdHcoPermTrabajo());

            //HcoOts
            vList = CenopePtccHcoOt.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            // By this point the snapshot's LAA has been written from the request's cards instead
            // of being copied. OTs and both risk lists are copied in full, each with the shared
            // date, the user and lock 1.
            for (int i = 0; i < vList.size(); i++) {
                ptccHcoOt = (CenopePtccHcoOt)vList.get(i);
                ptccHcoOtNew = ptccHcoOt.copy();
                ptccHcoOtNew.newId(conn);
                ptccHcoOtNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoOtNew.setFecHorAct(new java.sql.Date(dtFecActual.getTime()));
                ptccHcoOtNew.setCodUsuAct(String.valueOf(lIdUser));
                ptccHcoOtNew.setOptimistLock(1);
                ptccHcoOtNew.insert(conn);
            }

            // HcoRiesgos
            vList = CenopePtccHcoRelRiesgos.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            // Every risk relation of the old snapshot is copied to the new one.
            for (int i = 0; i < vList.size(); i++) {
                ptccHcoRiesgo = (CenopePtccHcoRelRiesgos)vList.get(i);
                ptccHcoRiesgoNew = ptccHcoRiesgo.copy();
                ptccHcoRiesgoNew.newId(conn);
                ptccHcoRiesgoNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoRiesgoNew.setFecHorAct(new java.sql.Date(dtFecActual.getTime()));
                ptccHcoRiesgoNew.setCodUsuarioAct(String.valueOf(lIdUser));
                ptccHcoRiesgoNew.setOptimistLock(1);
                ptccHcoRiesgoNew.insert(conn);
            }

            // HcoRiesgos esp
            vList = CenopePtccHcoRiesgosEsp.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
            for (int i = 0; i < vList.size(); i++) {
            	ptccHcoREsp = (CenopePtccHcoRiesgosEsp)vList.get(i);
                ptccHcoREspNew = ptccHcoREsp.copy();
                ptccHcoREspNew.newId(conn);
                ptccHcoREspNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
                ptccHcoREspNew.setFecHorAct(new java.sql.Date(dtFecActual.getTime()));
                ptccHcoREspNew.setCodUsuarioAct(String.valueOf(lIdUser));
                ptccHcoREspNew.setOptimistLock(1);
                ptccHcoREspNew.insert(conn);
            }
        }// not vList empty
    }
    
	/**
	 * Inserta las acciones de aislamiento.
	 * @param accList Objeto con la lista de acciones de aislamiento del request
	 * @param object Información de la petición
	 * @return long Devuelve el id del PT
     * @throws CenBusinessRuleException
	 */
	private long insertAccList(CenOpeInsertAccAislamRequestDOMImpl accList, ExecuteObject object) throws CenBusinessRuleException, GcqsQuerySystemException {
		// Returns the permit id used for the cards, so insert can attach esquemas, history and the
		// lock value to it.
		CenopePtccPermTrabajo pPT = null;
		long lIdSecAcc = -1;
		long lIdPT = 0;
		List listBuzones = null;

		try {
			// This result collects the generated card ids and is stored on the object after each
			// card.
			CenOpeInsertAccAislamResultDOMImpl result = new CenOpeInsertAccAislamResultDOMImpl();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData (object.getRequest(), object.getConnection()) ;
			header.setErrBundle(object.getBundle() );

			if(accList != null) {
				// IdPT names the permit when no cards are sent. With cards, the first card's
				// permit takes its place, and only that permit is checked, cleared, updated and
				// validated, so all cards are expected to belong to it.
				int numElem = accList.getAccAislamCount();

				// Actualizar datos del PT
				if (accList.existsIdPT())
					lIdPT = accList.getIdPT();

				if (numElem > 0)	{

					Log.getInstance().trace("El número de tarjetas es " + numElem);
					// Obtener el PT de la primera tarjeta
					lIdPT = accList.getAccAislam(0).getIdPermTrabajo();
					Log.getInstance().trace("El PT es " + lIdPT);

					// If the permit cannot be read, the checks, deletion and order update are
					// skipped, but mailbox handling and card inserts still run.
					pPT =  CenopePtccPermTrabajo.read(object.getConnection(), lIdPT);


					if(pPT != null) {
						//Se valida si es ingeniero mobile antes de quitar o cambiar el buzón
						if (!accList.existsModMobile() ) {
                            // The mobile check runs only when the request has no ModMobile marker.
                            // The blocking configuration is then re-evaluated unless BloqueoLaa is
                            // present.
                            CenOpePtccHelper.checkIngenMobile(pPT.getIdPermTrabajo(), header);
						}

                        // Valido de nuevo si debo activar la configuración
                        if (!accList.existsBloqueoLaa())
                            CenopePtccFirmasHelper.getFirmasConfigBloqueo(header, pPT.getCodElemento(), pPT.getIdPermTrabajo(),
                                                                         pPT.getFecHorSolicitud(), false, true, false, object.getBundle());

						// The type is taken from the associated node here, while the test path
						// uses the element code. For any type other than _TIPO_PT_TERMICAS (0),
						// the old cards are deleted and the order flags rewritten; for type 0, the
						// new cards are added beside the existing ones and the permit row is not
						// updated.
						if(CenOpePtccHelper.getTipoPts(header, pPT.getCodNodoAsociado(), pPT.getFecHorSolicitud(), object.getBundle()) != _TIPO_PT_TERMICAS) {
							//Borrar acciones anteriores si se trata de mantenimiento de equipos
							deleteLAA(lIdPT, object);

							// OrdEjecucion and OrdLevantamiento are always rewritten (1 stores
							// true, anything else false); OrdPruebas and OrdVueltaDesc change only
							// when the request carries them.
							if (accList.getOrdEjecucion() == 1)
								pPT.setOrdEjecucion(true);
							else
								pPT.setOrdEjecucion(false);

							if (accList.getOrdLevantamiento() == 1)
								pPT.setOrdLevantamiento(true);
							else
								pPT.setOrdLevantamiento(false);

							if (accList.existsOrdPruebas()) {
								if (accList.getOrdPruebas() == 1)
									pPT.setOrdPruebas(true);
								else
									pPT.setOrdPruebas(false);
							}

							if (accList.existsOrdVueltaDesc()) {
								if (accList.getOrdVueltaDesc() == 1)
									pPT.setOrdVueltaDesc(true);
								else
									pPT.setOrdVueltaDesc(false);
							}

							// The client's lock value is placed on the permit before update. If
							// update raises GcgcCorruptedRegisterException, the handler below
							// reports it as CorruptedRegister.
							if (accList.existsOptLockPt())
								pPT.setOptimistLock(accList.getOptLockPt());

							pPT.update(object.getConnection());
						}
					}

					Log.getInstance().trace("Termina de actualizar el PT");

					// Asociar el buzón al permiso de trabajo.
					if(accList.getIdBuzon() != null) {
						// A null IdBuzon leaves the mailbox assignment as it is. A positive id
						// first releases the old mailbox when IdBuzonOld is positive, then
						// validates and associates the new one. Zero or a negative id only
						// releases the current mailbox.
						if(accList.getIdBuzon() > 0) {
							if(accList.getIdBuzonOld() != null && accList.getIdBuzonOld() > 0) {
								this.desasociaBuzon(accList,object);
							}
							if(accList.getIdBuzon() != null) {
								//Antes de asociar un buzón a PTCC compruebo que ese buzón no esté ya asignado a otro PTCC
								listBuzones = CenopePtccBuzonAsig.search(object.getConnection(), "ID_BUZON = "+ accList.getIdBuzon().longValue(),"");
								// Rejected with code 100 when any permit already holds this
								// mailbox. The check runs after desasociaBuzon, so it sees the
								// state left by that release.
								if (!listBuzones.isEmpty()) {
			            			String strKey = "PtccBuzonYaAsignado";
						        	String strMessage = String_helper.format(object.getBundle().getString(strKey), new Integer(_INPUT)) ;
					                throw new CenBusinessRuleException( 100, strKey, strMessage) ;
								}

								//Antes de asociar un buzón a PTCC compruebo que este PTCC no tenga ya asociado un buzón
								List listBuzonesAsig = null;
								// The second check uses the request's IdPT, not the first card's
								// permit, and rejects a permit that still has a mailbox assigned.
								listBuzonesAsig = CenopePtccBuzonAsig.search(object.getConnection(), "ID_PERM_TRABAJO = "+ accList.getIdPT(),"");
			  		            if (!listBuzonesAsig.isEmpty())
			  		            {
			  		            	String strKey = "PtccConBuzonAsignado";
			                        String strMessage = String_helper.format(object.getBundle().getString(strKey), new Integer(_INPUT)) ;
			                          throw new CenBusinessRuleException( 100, strKey, strMessage) ;
                                }

								// asociaBuzon writes the mailbox and key rows for IdPT.
								this.asociaBuzon(accList,object);
							}

						}
						else {
							this.desasociaBuzon(accList,object);
						}
					}
					Log.getInstance().trace("Termina de actualizar el Buzón");
					Log.getInstance().trace("Pasa a actualizar Tarjetas");
					// Cards are inserted in request order. insertAccAislam turns its own failures
					// into CenBusinessRuleException, which stops the loop and the request.
					for (int i = 0; i < numElem; i++) {
						Log.getInstance().trace("Inserta tarjeta: " + i);
						ICenOpeInsertAccAislamRequest.AccAislam accion = accList.getAccAislam(i);
						lIdSecAcc = insertAccAislam(accion, object);
						result.addSet(lIdSecAcc);
						object.setBusinessObject(result);
					}

					Log.getInstance().trace("Pasa a realizar validación");
					// Compares the number of cards sent with the number of card rows now stored
					// for the permit.
					validateNumAccAislam(numElem, lIdPT, object);
				}
				else {
					// With no cards, only the mailbox is handled, and only while
					// getOpeActivarTiposPtcc is on; the rules are the same as in the card branch.
					if (CenOpeShared.getOpeActivarTiposPtcc()){
						// Asociar el buzón al permiso de trabajo.
						if(accList.getIdBuzon()!=null) {
							if(accList.getIdBuzon()>0) {
								if(accList.getIdBuzonOld()!=null && accList.getIdBuzonOld()>0) {
									this.desasociaBuzon(accList,object);
								}
								if(accList.getIdBuzon() != null) {
									//Antes de asociar un buzón a PTCC compruebo que ese buzón no esté ya asignado a otro PTCC
									listBuzones = CenopePtccBuzonAsig.search(object.getConnection(), "ID_BUZON = "+ accList.getIdBuzon().longValue(),"");
									if (!listBuzones.isEmpty()) {
					        			String strKey = "PtccBuzonYaAsignado";
								        String strMessage = String_helper.format(object.getBundle().getString(strKey), new Integer(_INPUT)) ;
					                    throw new CenBusinessRuleException( 100, strKey, strMessage) ;
									}

									//Antes de asociar un buzón a PTCC compruebo que este PTCC no tenga ya asociado un buzón
									List listBuzonesAsig = null;
									listBuzonesAsig = CenopePtccBuzonAsig.search(object.getConnection(), "ID_PERM_TRABAJO = "+ accList.getIdPT(),"");
					  		        if (!listBuzonesAsig.isEmpty())
					  		        {
					  		        	String strKey = "PtccConBuzonAsignado";
					  		            String strMessage = String_helper.format(object.getBundle().getString(strKey), new Integer(_INPUT)) ;
					  		            throw new CenBusinessRuleException( 100, strKey, strMessage) ;
					  		        }

									asociaBuzon(accList,object);
								}
							}
							else {
								desasociaBuzon(accList,object);
							}
						}
					}
				}
			}

			// Returns 0 when the request carries neither IdPT nor any card.
			return lIdPT;
		}
		catch (InvalidRequest e) {
			// Each handler logs the error with a timestamp, then converts it with code
			// _ERROR_BUSSINES_CODE and the matching bundle key.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strMessage = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(_INPUT)) ;
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, strMessage) ;
	    }
	    catch (InvalidResult e) {
	      	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	      	String strMessage = String_helper.format(object.getBundleValue(INVALID_XML_FORMAT), new Integer(_INPUT)) ;
	      	throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, strMessage) ;
	    }
		catch(SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String strKey = "ErrorWhileOperatingDatabase" ;
			String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT)) ;
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage) ;
		}
		catch(GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Modified-register errors are reported from this method under CorruptedRegister, not
			// the RegisterWasModified key used by executeBusinessImpl.
			String strKey = "CorruptedRegister" ;
			String strMessage = String_helper.format( object.getBundleValue(strKey), new Integer(_INPUT)) ;
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMessage) ;
		}
		catch (BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Unlike executeBusinessImpl, this replaces the original error code with
			// _ERROR_BUSSINES_CODE and keeps only the description.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(),e.getErrorDescription());
		}
	}
	
	/**
	 * Insertar una prueba.
	 * @param lNumPrueba Número de prueba
	 * @param prueba Información de la prueba
	 * @param object Información del request
	 * @param boUnificados Variable para controlar si es de tipo unificado
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	protected static void insertPrueba(long lNumPrueba, ICenOpeInsertAccAislamRequest.Pruebas prueba, ExecuteObject object, boolean boUnificados) throws InvalidRequest,
	  																		CenBusinessRuleException, SQLException{
		// Builds a new test row for one test, tied to its permit and to the card named by
		// IdAccion, with the shared round number lNumPrueba.
		CenopePtccPruebas pPtccPrueba = null;
	    pPtccPrueba = new CenopePtccPruebas();
        pPtccPrueba.newId(object.getConnection());
        pPtccPrueba.setIdPermTrabajo(prueba.getIdPermTrabajo());
        pPtccPrueba.setIdAccAislamiento(prueba.getIdAccion());
        pPtccPrueba.setNumPrueba(lNumPrueba);
        pPtccPrueba.setUsuario(prueba.getUsuario());
        pPtccPrueba.setObservaciones(prueba.getObservaciones());

        //Sec Prueba
        if (prueba.existsSecPrueba()) {
        	// SecPrueba is written only when present; absent leaves the new row's column as
        	// created.
        	pPtccPrueba.setSecPrueba(prueba.getSecPrueba());
        }
        // Test and discharge flags follow the card rule: exactly "1" stores true, anything else
        // false. The getters are called without a null check.
        if (prueba.getPruebaValAb().equals("1")==true) {
        	pPtccPrueba.setPruebaValAb(true);
        }
        else {
        	pPtccPrueba.setPruebaValAb(false);
        }
        if (prueba.getPruebaValCr().equals("1")==true) {
        	pPtccPrueba.setPruebaValCr(true);
        }
        else {
        	pPtccPrueba.setPruebaValCr(false);
        }
        if (prueba.getPruebaValBl().equals("1")==true) {
        	pPtccPrueba.setPruebaValBl(true);
        }
        else {
        	pPtccPrueba.setPruebaValBl(false);
        }

        if (prueba.getPruebaIntAbOff().equals("1")==true) {
            pPtccPrueba.setPruebaIntAbOff(true);
        }
        else {
        	pPtccPrueba.setPruebaIntAbOff(false);
        }
        if (prueba.getPruebaIntCrOn().equals("1")==true) {
            pPtccPrueba.setPruebaIntCrOn(true);
        }
        else {
        	pPtccPrueba.setPruebaIntCrOn(false);
        }
        if (prueba.getPruebaIntEx().equals("1")==true) {
            pPtccPrueba.setPruebaIntEx(true);
        }
        else {
        	pPtccPrueba.setPruebaIntEx(false);
        }
        if (prueba.getPruebaIntPat().equals("1")==true) {
            pPtccPrueba.setPruebaIntPat(true);
        }
        else {
        	pPtccPrueba.setPruebaIntPat(false);
        }
        if (prueba.getPruebaIntBl().equals("1")==true) {
            pPtccPrueba.setPruebaIntBl(true);
        }
        else {
        	pPtccPrueba.setPruebaIntBl(false);
        }
        pPtccPrueba.setOtrosPrueba(prueba.getOtrosPrueba());

        // The Activa and IN values are read and written only for unified permits; otherwise the
        // request values are ignored and the new row keeps its defaults.
        if (boUnificados) {
        	//IN solo para unificados!
            if (prueba.getActivaPrueba().equals("1")==true) {
                pPtccPrueba.setActivaPrueba(true);
            }
            else {
            	pPtccPrueba.setActivaPrueba(false);
            }
            if (prueba.getPruebaIntIn().equals("1")==true) {
                pPtccPrueba.setPruebaIntIn(true);
            }
            else {
            	pPtccPrueba.setPruebaIntIn(false);
            }
        }

        //Sec Descargos
        if (prueba.existsSecDescargo()) {
        	pPtccPrueba.setSecDescargo(prueba.getSecDescargo());
        }
        if (prueba.getDescValAb().equals("1")==true) {
        	pPtccPrueba.setDescValAb(true);
        }
        else {
        	pPtccPrueba.setDescValAb(false);
        }
        if (prueba.getDescValCr().equals("1")==true) {
        	pPtccPrueba.setDescValCr(true);
        }
        else {
        	pPtccPrueba.setDescValCr(false);
        }
        if (prueba.getDescValBl().equals("1")==true) {
        	pPtccPrueba.setDescValBl(true);
        }
        else {
        	pPtccPrueba.setDescValBl(false);
        }

        if (prueba.getDescIntAbOff().equals("1")==true) {
            pPtccPrueba.setDescIntAbOff(true);
        }
        else {
        	pPtccPrueba.setDescIntAbOff(false);
        }
        if (prueba.getDescIntCrOn().equals("1")==true) {
            pPtccPrueba.setDescIntCrOn(true);
        }
        else {
        	pPtccPrueba.setDescIntCrOn(false);
        }
        if (prueba.getDescIntEx().equals("1")==true) {
            pPtccPrueba.setDescIntEx(true);
        }
        else {
        	pPtccPrueba.setDescIntEx(false);
        }
        if (prueba.getDescIntPat().equals("1")==true) {
            pPtccPrueba.setDescIntPat(true);
        }
        else {
        	pPtccPrueba.setDescIntPat(false);
        }
        if (prueba.getDescIntBl().equals("1")==true) {
            pPtccPrueba.setDescIntBl(true);
        }
        else {
        	pPtccPrueba.setDescIntBl(false);
        }

        pPtccPrueba.setOtrosDescargo(prueba.getOtrosDescargo());

        if (boUnificados) {
        	//IN solo para unificados!
	        if (prueba.getDescIntIn().equals("1")==true) {
	            pPtccPrueba.setDescIntIn(true);
	        }
	        else {
	        	pPtccPrueba.setDescIntIn(false);
	        }
        }

        //Seguimiento prueba 
        if (prueba.existsPruebaAgenteDesc()) {
        	// Tracking fields for the test and the discharge write an explicit null when absent.
        	pPtccPrueba.setPruebaAgenteDesc(prueba.getPruebaAgenteDesc());
        }
        else {
        	pPtccPrueba.setNullPruebaAgenteDesc();
        }
        if (prueba.existsPruebaHecho()) {
        	if (prueba.getPruebaHecho() == 1) {
        		pPtccPrueba.setPruebaHecho(true);
            } else {
            	pPtccPrueba.setPruebaHecho(false);
            }
        }
        else {
        	pPtccPrueba.setNullPruebaHecho();
        }
        if (prueba.existsPruebaFechaHecho()) {
        	pPtccPrueba.setPruebaFechaHechoExtended(new java.sql.Date(prueba.getPruebaFechaHecho().getTime()));
        }
        else {
        	pPtccPrueba.setNullPruebaFechaHecho();
        }
        //Seguimiento descargo
        if (prueba.existsDescAgenteDesc()) {
        	pPtccPrueba.setDescAgenteDesc(prueba.getDescAgenteDesc());
        }
        else {
        	pPtccPrueba.setNullDescAgenteDesc();
        }
        if (prueba.existsDescHecho()) {
        	if (prueba.getDescHecho() == 1) {
        		pPtccPrueba.setDescHecho(true);
            } else {
            	pPtccPrueba.setDescHecho(false);
            }
        }
        else {
        	pPtccPrueba.setNullDescHecho();
        }
        if (prueba.existsDescFechaHecho()) {
        	pPtccPrueba.setDescFechaHechoExtended(new java.sql.Date(prueba.getDescFechaHecho().getTime()));
        }
        else {
        	pPtccPrueba.setNullDescFechaHecho();
        }

        // The update program recorded is the class name of the ExecuteObject, not of this service,
        // because this static method has no this.
        pPtccPrueba.setUpdateProgram(object.getClass().getName());
        pPtccPrueba.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
        pPtccPrueba.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
        pPtccPrueba.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
        // New test rows start at lock 1; updatePrueba later sets the lock from the client.
        pPtccPrueba.setOptimistLock(1);
        pPtccPrueba.insert(object.getConnection());
	}
	
	/**
	 * Borrar las acciones de aislamiento de un PTCC.
	 * @param lIdPT Id del PTCC
	 * @param object Informacíón de la petición
     * @throws CenBusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 */
	protected static void deleteLAA(long lIdPT, ExecuteObject object) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		List lAcciones = null;
		int iSize = 0;
		CenopePtccAccAislamiento pAccAislam = null;

		// Deletes the permit's cards one by one and traces each card id. A null search result is
		// tolerated, and an empty list deletes nothing.
		lAcciones = CenopePtccAccAislamiento.search(object.getConnection(),  "ID_PERM_TRABAJO =  " + lIdPT, "");

		if (lAcciones != null){
			iSize = lAcciones.size();
			for (int i = 0; i < iSize; i++) {
				pAccAislam = (CenopePtccAccAislamiento)lAcciones.get(i);
				logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Se ha borrado la tarjeta " + pAccAislam.getIdAccAislamiento());
				pAccAislam.delete(object.getConnection());
			}
		}

		// Borrar también las pruebas del PTCC
		if(CenOpeShared.getPtccEnabledTestPosition()){
			// The permit's tests are removed as well only when getPtccEnabledTestPosition is on.
			Vector vPruebas = CenopePtccPruebas.search(object.getConnection(), "ID_PERM_TRABAJO =  " + lIdPT, "");

			iSize = vPruebas.size();
			for (int i = 0; i < iSize; i++) {
				CenopePtccPruebas pPruebas = (CenopePtccPruebas)vPruebas.get(i);
				pPruebas.delete(object.getConnection());
			}
		}
	}
	
	/**
	 * Obtiene el número del siguiente test.
	 * @param lIdPtcc Id del PTCC
	 * @param object Información del request
	 * @return long Devuelve el número del siguiente test
     * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	protected static long getNumNextTest(long lIdPtcc, ExecuteObject object) throws CenBusinessRuleException, SQLException{
		List lPruebas = null;
		long lNumPrueba = 0;
		CenopePtccPruebas pPtccPruebas = null;

		// Sorted NUM_PRUEBA DESC, so element 0 holds the highest number. Example: existing numbers
		// 1, 2 and 3 give 4.
		lPruebas = CenopePtccPruebas.search(object.getConnection(), "ID_PERM_TRABAJO = " + lIdPtcc, "NUM_PRUEBA DESC");

		if (!lPruebas.isEmpty()) {
			pPtccPruebas = (CenopePtccPruebas)lPruebas.get(0);
			lNumPrueba = pPtccPruebas.getNumPrueba();
		}

		// With no tests the count starts from 0, so the first round of a permit is number 1.
		lNumPrueba = lNumPrueba + 1;

		return lNumPrueba;
	}
	
	/**
	 * Actualizar orden.
	 * @param req Información del request
	 * @param lIdPermTrabajo Id del PTCC
	 * @param object Información del request
     * @throws CenBusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws InvalidRequest
	 * @throws SQLException
	 */
	protected static void updateOrden(CenOpeInsertAccAislamRequestDOMImpl req, long lIdPermTrabajo, ExecuteObject object) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException, InvalidRequest{
		// Sets OrdPruebas and OrdVueltaDesc from the request (1 stores true) without an exists
		// check, so both getters must be readable. A permit that cannot be read is left untouched
		// without error.
		CenopePtccPermTrabajo pPtcc = null;
		
		pPtcc = CenopePtccPermTrabajo.read(object.getConnection(),lIdPermTrabajo);
		
		if (pPtcc != null){
			if (req.getOrdPruebas() == 1)
				pPtcc.setOrdPruebas(true);
			else
				pPtcc.setOrdPruebas(false);
			
			if (req.getOrdVueltaDesc() == 1)
				pPtcc.setOrdVueltaDesc(true);
			else
				pPtcc.setOrdVueltaDesc(false);
			
			// Marks the permit as having LAA tests and resets Impreso, so the permit counts as not
			// printed after any test change.
			pPtcc.setPruebasLaa(true);
			pPtcc.setImpreso(false);
			pPtcc.update(object.getConnection());
		}
	}
	
	/**
	 * Actualizar Prueba.
	 * @param lIdSecAcc Id de la acción de aislamiento
	 * @param prueba Objeto con la información de la petición
	 * @param object Información de la petición
	 * @param boUnificados Variable que controla si es de tipo unificado
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	protected static void updatePrueba(long lIdSecAcc, ICenOpeInsertAccAislamRequest.Pruebas prueba, ExecuteObject object, boolean boUnificados) throws InvalidRequest,
	  																		CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		CenopePtccPruebas pPtccPrueba = null;

	   	// The row is located only by IdPtccPrueba. When no row is found, the method returns
	   	// without error and nothing changes.
	   	pPtccPrueba = CenopePtccPruebas.read(object.getConnection(), prueba.getIdPtccPrueba());
	   	if (pPtccPrueba != null){
		    pPtccPrueba.setObservaciones(prueba.getObservaciones());

	        //Sec Prueba
	        if (prueba.existsSecPrueba()) {
	        	// SecPrueba writes null when absent, whereas SecDescargo further down is left
	        	// unchanged when absent.
	        	pPtccPrueba.setSecPrueba(prueba.getSecPrueba());
	        }
	        else{
	        	pPtccPrueba.setNullSecPrueba();
	        }

	        if (prueba.getPruebaValAb().equals("1")==true) {
	        	pPtccPrueba.setPruebaValAb(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaValAb(false);
	        }
	        if (prueba.getPruebaValCr().equals("1")==true) {
	        	pPtccPrueba.setPruebaValCr(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaValCr(false);
	        }
	        if (prueba.getPruebaValBl().equals("1")==true) {
	        	pPtccPrueba.setPruebaValBl(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaValBl(false);
	        }

	        if (prueba.getPruebaIntAbOff().equals("1")==true) {
	            pPtccPrueba.setPruebaIntAbOff(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaIntAbOff(false);
	        }
	        if (prueba.getPruebaIntCrOn().equals("1")==true) {
	            pPtccPrueba.setPruebaIntCrOn(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaIntCrOn(false);
	        }
	        if (prueba.getPruebaIntEx().equals("1")==true) {
	            pPtccPrueba.setPruebaIntEx(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaIntEx(false);
	        }
	        if (prueba.getPruebaIntPat().equals("1")==true) {
	            pPtccPrueba.setPruebaIntPat(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaIntPat(false);
	        }
	        if (prueba.getPruebaIntBl().equals("1")==true) {
	            pPtccPrueba.setPruebaIntBl(true);
	        }
	        else {
	        	pPtccPrueba.setPruebaIntBl(false);
	        }
	        pPtccPrueba.setOtrosPrueba(prueba.getOtrosPrueba());

	        if (boUnificados) {
	        	//IN solo para unificados!
	            if (prueba.getActivaPrueba().equals("1")==true) {
	                pPtccPrueba.setActivaPrueba(true);
	            }
	            else {
	            	pPtccPrueba.setActivaPrueba(false);
	            }
	            if (prueba.getPruebaIntIn().equals("1")==true) {
	                pPtccPrueba.setPruebaIntIn(true);
	            }
	            else {
	            	pPtccPrueba.setPruebaIntIn(false);
	            }
	        }

	        //Sec Descargos
	        if (prueba.existsSecDescargo()) {
	        	pPtccPrueba.setSecDescargo(prueba.getSecDescargo());
	        }
	        if (prueba.getDescValAb().equals("1")==true) {
	        	pPtccPrueba.setDescValAb(true);
	        }
	        else {
	        	pPtccPrueba.setDescValAb(false);
	        }
	        if (prueba.getDescValCr().equals("1")==true) {
	        	pPtccPrueba.setDescValCr(true);
	        }
	        else {
	        	pPtccPrueba.setDescValCr(false);
	        }
	        if (prueba.getDescValBl().equals("1")==true) {
	        	pPtccPrueba.setDescValBl(true);
	        }
	        else {
	        	pPtccPrueba.setDescValBl(false);
	        }

	        if (prueba.getDescIntAbOff().equals("1")==true) {
	            pPtccPrueba.setDescIntAbOff(true);
	        }
	        else {
	        	pPtccPrueba.setDescIntAbOff(false);
	        }
	        if (prueba.getDescIntCrOn().equals("1")==true) {
	            pPtccPrueba.setDescIntCrOn(true);
	        }
	        else {
	        	pPtccPrueba.setDescIntCrOn(false);
	        }
	        if (prueba.getDescIntEx().equals("1")==true) {
	            pPtccPrueba.setDescIntEx(true);
	        }
	        else {
	        	pPtccPrueba.setDescIntEx(false);
	        }
	        if (prueba.getDescIntPat().equals("1")==true) {
	            pPtccPrueba.setDescIntPat(true);
	        }
	        else {
	        	pPtccPrueba.setDescIntPat(false);
	        }
	        if (prueba.getDescIntBl().equals("1")==true) {
	            pPtccPrueba.setDescIntBl(true);
	        }
	        else {
	        	pPtccPrueba.setDescIntBl(false);
	        }

	        pPtccPrueba.setOtrosDescargo(prueba.getOtrosDescargo());

	        if (boUnificados) {
	        	//IN solo para unificados!
		        if (prueba.getDescIntIn().equals("1")==true) {
		            pPtccPrueba.setDescIntIn(true);
		        }
		        else {
		        	pPtccPrueba.setDescIntIn(false);
		        }
	        }

	        //Seguimiento prueba
	        if (prueba.existsPruebaAgenteDesc()) {
	        	pPtccPrueba.setPruebaAgenteDesc(prueba.getPruebaAgenteDesc());
	        }
	        else {
	        	pPtccPrueba.setNullPruebaAgenteDesc();
	        }
	        if (prueba.existsPruebaHecho()) {
	        	if (prueba.getPruebaHecho() == 1) {
	        		pPtccPrueba.setPruebaHecho(true);
	            } else {
	            	pPtccPrueba.setPruebaHecho(false);
	            }
	        }
	        else {
	        	pPtccPrueba.setNullPruebaHecho();
	        }
	        if (prueba.existsPruebaFechaHecho()) {
	        	pPtccPrueba.setPruebaFechaHechoExtended(new java.sql.Date(prueba.getPruebaFechaHecho().getTime()));
	        }
	        else {
	        	pPtccPrueba.setNullPruebaFechaHecho();
	        }
	        //Seguimiento descargo
	        if (prueba.existsDescAgenteDesc()) {
	        	pPtccPrueba.setDescAgenteDesc(prueba.getDescAgenteDesc());
	        }
	        else {
	        	pPtccPrueba.setNullDescAgenteDesc();
	        }
	        if (prueba.existsDescHecho()) {
	        	if (prueba.getDescHecho() == 1) {
	        		pPtccPrueba.setDescHecho(true);
	            } else {
	            	pPtccPrueba.setDescHecho(false);
	            }
	        }
	        else {
	        	pPtccPrueba.setNullDescHecho();
	        }
	        if (prueba.existsDescFechaHecho()) {
	        	pPtccPrueba.setDescFechaHechoExtended(new java.sql.Date(prueba.getDescFechaHecho().getTime()));
	        }
	        else {
	        	pPtccPrueba.setNullDescFechaHecho();
	        }
	        // Refrescar usuario
	        pPtccPrueba.setUsuario(prueba.getUsuario());

	        pPtccPrueba.setUpdateProgram(object.getClass().getName());
	        pPtccPrueba.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
	        // CreateDate is overwritten with the current date on every update, just like
	        // UpdateDate.
	        pPtccPrueba.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
	        pPtccPrueba.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));

	        // The client's lock value is placed before update. If update raises
	        // GcgcCorruptedRegisterException, executeBusinessImpl reports it as
	        // RegisterWasModified.
	        pPtccPrueba.setOptimistLock(prueba.getOptLock());
	        pPtccPrueba.update(object.getConnection());
	   	}
	}

	/**
	 * Releases the request's permit mailbox through liberarBuzonNoGenerico. For non-generic
	 * requests it also removes keys that were handed to this permit from the mailboxes of its
	 * related permits.
	 */
	public void desasociaBuzon(CenOpeInsertAccAislamRequestDOMImpl req, ExecuteObject object)
											throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException {
		List 								vList 				= null;
		List 								vList2 				= null;
		List 								vList3 				= null;
		CenopePtccBuzonAsig 				ptccBuzonAsig 		= null;
		CenopePtccLlaveAsig 				ptccLlaveAsig 		= null;
		CenopePtccLlaves 					ptccLlave			= null;
		CenopePtccRelPermisos 				ptccRelPermisos		= null;
		long								lIdBuzonOrig		= 0;
		CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)object.getBundle();

		//libero el buzón
		CenOpePtccHelper.liberarBuzonNoGenerico(req.getIdPT(), object.getConnection()) ;

		// Requests with Generico other than 0 stop after the release.
		if ( req.getGenerico() == 0 )	{
	        //Compruebo si tiene permisos generados automaticamente
	        vList = CenopePtccRelPermisos.search(object.getConnection(), "ID_PERM_TRABAJO = " + req.getIdPT(),"");
	        // For each related permit, the original mailbox is looked up, and the key assignment
	        // that links this permit to that permit's mailboxes is removed.
	        for (int k = 0; k < vList.size(); k++)
	        {
	            ptccRelPermisos = (CenopePtccRelPermisos)vList.get(k);
	            // Obtengo el Id del Buzón Original
	            vList2 = CenopePtccBuzonAsig.search(object.getConnection()," ID_PERM_TRABAJO = " + ptccRelPermisos.getIdPermTrAsoc() ,"CREATE_DATE DESC");
	            if (!vList2.isEmpty())
	            {
	            	// The search sorts CREATE_DATE DESC and takes the last element, so the oldest
	            	// assignment of the related permit gives the original mailbox. With no
	            	// assignment, lIdBuzonOrig keeps the value from the previous related permit,
	            	// or 0 on the first.
	            	ptccBuzonAsig = (CenopePtccBuzonAsig)vList2.get(vList2.size()-1);
	                lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
	            }
	            // Obtengo la Llave del PT del cual hijos puedo haber generado automaticamente
	            vList3 = CenopePtccLlaveAsig.search(object.getConnection(),
                        "ID_PERM_TRABAJO = " + req.getIdPT()
                        + " AND ENTREGADA_A = '" + errorBundle.getString("PtccPtAsociado") + "'"
                        + " AND ID_LLAVE IN (SELECT ID_LLAVE "
                        + "FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON IN ( "
                        + "SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG "
                        + "WHERE ID_PERM_TRABAJO = " + ptccRelPermisos.getIdPermTrAsoc() + "))" ,"");
	            // Matches key assignments of this permit delivered to the bundle text
	            // PtccPtAsociado whose key belongs to any mailbox of the related permit; only the
	            // first match is handled per related permit.
	            if (!vList3.isEmpty())
	            {
	            	ptccLlaveAsig = (CenopePtccLlaveAsig)vList3.get(0);
	            	ptccLlave = CenopePtccLlaves.read(object.getConnection(), ptccLlaveAsig.getIdLlave());
	            	// The key is read before its assignment is deleted, because its mailbox is
	            	// needed afterwards. liberarBuzon runs only when that mailbox differs from the
	            	// original one.
	            	ptccLlaveAsig.delete(object.getConnection());

	            	// Liberar los buzones y llaves si son diferentes
	            	if( ptccLlave.getIdBuzon() != lIdBuzonOrig )
	            		CenOpePtccHelper.liberarBuzon(object, ptccLlave.getIdBuzon(), lIdBuzonOrig);
	            }
	        }
		}
	}

    /**
     * Counts every card row of the permit, not only the ones this request inserted. Example: 4
     * sent and 4 stored passes; any other total, such as 6 when 2 older rows were kept, raises
     * ErrorAislamInsertProcess with code 100.
     */
    private void validateNumAccAislam(long loNumElem, long loIdPt, ExecuteObject object)
        throws SQLException, CenBusinessRuleException {
        long loNumValues = 0 ;
        loNumValues = CenopePtccAccAislamiento
                      .countByCriteria(object.getConnection(), "ID_PERM_TRABAJO = " + loIdPt) ;
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Se han insertado " + loNumValues + " Acciones de Aislamiento ");
        if (loNumValues != loNumElem) {
        	String strKey = "ErrorAislamInsertProcess" ;
            String strMessage = String_helper.format(object.getBundle().getString(strKey), new Integer(_INPUT)) ;
            throw new CenBusinessRuleException( 100, strKey, strMessage);
        }
    }

	/**
	 * Asocia buzón.
	 * @param req Información del request
	 * @param object Información del request
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	protected static void asociaBuzon(CenOpeInsertAccAislamRequestDOMImpl req, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException{

		// Writes the assignment rows for IdPT: the mailbox itself, its control-room key, a
		// verification key for non-generic permits, and for each generic permit sent, either a
		// shared key or a full mailbox-and-key setup. When IdBuzon is null, nothing is written.
		List 								vList 		= null;
		List 								vLlaves 	= null;
		CenopePtccBuzonAsig 				ptccBuzonAsig = null;
		CenopePtccLlaveAsig 				ptccLlaveAsig = null;
		CenopePtccLlaves 					ptccLlave	  = null;
		CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)object.getBundle();
		CenopePtccPermTrabajo  				pCenopePtccPermTrabajo = null;
		ICenOpeInsertAccAislamRequest.Genericos rqGenericos = null;
		ICenOpeInsertAccAislamRequest.Genericos.PtGenerico rqPtGenerico = null;

		//Asociar buzón al PT
		if (req.getIdBuzon() != null) {
			// The assignment row records the request's class name as update program and the
			// request user as update user.
			ptccBuzonAsig = new CenopePtccBuzonAsig();
			ptccBuzonAsig.setIdBuzon(req.getIdBuzon());
			ptccBuzonAsig.setIdPermTrabajo(req.getIdPT());
			ptccBuzonAsig.setUpdateProgram(req.getClass().getName());
			ptccBuzonAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
			ptccBuzonAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
			ptccBuzonAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
			ptccBuzonAsig.newId(object.getConnection());
			ptccBuzonAsig.insert(object.getConnection());

			//Datos de la llave de Sala de Control
			vList = CenopePtccLlaves.search(object.getConnection(),
						"ID_BUZON = " + req.getIdBuzon().longValue() +
						" AND ASIGNADA = '" + CenOpeShared.getOpeLlaveSalaControl() + "'"
						,"");
			// The control-room key is the first key of this mailbox whose ASIGNADA equals the
			// configured control-room value; when none exists, no key row is written.
			if (!vList.isEmpty()) {
				ptccLlave = (CenopePtccLlaves)vList.get(0);
				//Asignar la Llave
				ptccLlaveAsig = new CenopePtccLlaveAsig();
				ptccLlaveAsig.setIdLlave(ptccLlave.getIdLlave());
				ptccLlaveAsig.setIdPermTrabajo(req.getIdPT());
				ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccControlRoom"));
				ptccLlaveAsig.setUpdateProgram(req.getClass().getName());
				ptccLlaveAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
				ptccLlaveAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
				ptccLlaveAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
				ptccLlaveAsig.newId(object.getConnection());
				ptccLlaveAsig.insert(object.getConnection());
			}

			//si no es genérico, asignar el buzón/llave de comprobación
			pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(object.getConnection(), req.getIdPT());
			// Generic permits receive only the mailbox and the control-room key.
			if (!pCenopePtccPermTrabajo.getGenerico() ) {

				//Asignar la llave de Comprobación si hay disponible
				if (req.getIdLlave() != null && req.getIdLlave() > 0){
					// A missing or non-positive IdLlave writes no verification key. A supervisor
					// counts as present when the code is non-null and not "-1"; the key then goes
					// to Interlocutor when getOpeActivarEd5Pts is on, otherwise to Supervisor.
					// Without a supervisor it goes to Ejecutor.
					ptccLlaveAsig = new CenopePtccLlaveAsig();
					ptccLlaveAsig.setIdLlave(req.getIdLlave());
					ptccLlaveAsig.setIdPermTrabajo(req.getIdPT());
					ptccLlaveAsig.setUpdateProgram(req.getClass().getName());
					ptccLlaveAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
					ptccLlaveAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
					ptccLlaveAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));

					//Asignada a Supervisor/Interlocutor si existe supervisor, si no a Ejecutor
					if ( !pCenopePtccPermTrabajo.isNullCodSupervisor() &&
							!pCenopePtccPermTrabajo.getCodSupervisor().equals("-1"))
						if (CenOpeShared.getOpeActivarEd5Pts())
							ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccInterlocutor"));
						else
							ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccSupervisor"));
					else
						ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccEjecutor"));

					ptccLlaveAsig.newId(object.getConnection());
					ptccLlaveAsig.insert(object.getConnection());
				}

				// Si se ha identificado un(os) PT(s) Genérico(s)
				// se asigna como llave equivalente la misma que se ha asociado al PTCC Origen
				if (req.existsGenericos() && req.getGenericos().existsPtGenerico()) {
					rqGenericos = req.getGenericos();

					for (int i = 0; i < rqGenericos.getPtGenericoCount(); i++ ) {
						rqPtGenerico = rqGenericos.getPtGenerico(i);

						// Entries whose generic or original mailbox id is not positive are
						// skipped.
						if  (rqPtGenerico.getIdBuzonGen() > 0 && rqPtGenerico.getIdBuzonPt() > 0) {
							vLlaves = CenopePtccLlaveAsig.search(object.getConnection(),
									"ID_PERM_TRABAJO = " + req.getIdPT() + " AND ID_LLAVE = " + rqPtGenerico.getIdLlaveGen(), "");

							// When the generic key is already assigned to this permit the entry is
							// skipped, so repeating a request does not duplicate the link.
							if (vLlaves.isEmpty()) {

								// With the same mailbox, only the generic key (when positive) is
								// linked to this permit. With different mailboxes, the generic
								// permit gets its own mailbox and control-room key, the original
								// mailbox's key is recorded against the generic mailbox, and the
								// generic key is linked to this permit.
								if  (rqPtGenerico.getIdBuzonGen().longValue() == rqPtGenerico.getIdBuzonPt().longValue()) {
									if (rqPtGenerico.getIdLlaveGen() > 0) {
										ptccLlaveAsig = new CenopePtccLlaveAsig();
										ptccLlaveAsig.setIdLlave(rqPtGenerico.getIdLlaveGen());
										ptccLlaveAsig.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
										ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccPtAsociado"));
										ptccLlaveAsig.setUpdateProgram(req.getClass().getName());
										ptccLlaveAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
										ptccLlaveAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
										ptccLlaveAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
										ptccLlaveAsig.newId(object.getConnection());
										ptccLlaveAsig.insert(object.getConnection());
									}
								}
								else {
									//Asociar buzón al PT
									ptccBuzonAsig = new CenopePtccBuzonAsig();
									// The assignment belongs to the generic permit (IdPtGen), not
									// to IdPT.
									ptccBuzonAsig.setIdBuzon(rqPtGenerico.getIdBuzonGen());
									ptccBuzonAsig.setIdPermTrabajo(rqPtGenerico.getIdPtGen());
									ptccBuzonAsig.setUpdateProgram(req.getClass().getName());
									ptccBuzonAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
									ptccBuzonAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
									ptccBuzonAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
									ptccBuzonAsig.newId(object.getConnection());
									ptccBuzonAsig.insert(object.getConnection());

									//Asignación de llaves para el PTCC Genérico
									//Datos de la llave de Sala de Control
									vList = CenopePtccLlaves.search(object.getConnection(),
												"ID_BUZON = " + rqPtGenerico.getIdBuzonGen().longValue() +
												" AND ASIGNADA = '" + CenOpeShared.getOpeLlaveSalaControl() + "'"
												,"");
									if (!vList.isEmpty()) {
										ptccLlave = (CenopePtccLlaves)vList.get(0);
										//Asignar la Llave
										ptccLlaveAsig = new CenopePtccLlaveAsig();
										ptccLlaveAsig.setIdLlave(ptccLlave.getIdLlave());
										ptccLlaveAsig.setIdPermTrabajo(rqPtGenerico.getIdPtGen());
										ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccControlRoom"));
										ptccLlaveAsig.setUpdateProgram(req.getClass().getName());
										ptccLlaveAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
										ptccLlaveAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
										ptccLlaveAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
										ptccLlaveAsig.newId(object.getConnection());
										ptccLlaveAsig.insert(object.getConnection());
									}

									// A new assignment is prepared before the search and inserted
									// only when the original mailbox has a key whose ASIGNADA
									// equals the configured mailbox value. That key is tied to the
									// generic mailbox through IdOtroBuzonAsig.
									ptccLlaveAsig = new CenopePtccLlaveAsig();
									//Obtener la llave Entregada al "Buzón" en PTCC Original = Array de genéricos
									vList = CenopePtccLlaves.search(object.getConnection(),
											"ID_BUZON = " + rqPtGenerico.getIdBuzonPt().longValue() +
											" AND ASIGNADA = '" + CenOpeShared.getOpeLlaveBuzon() + "'"
											,"");
									if (!vList.isEmpty()) {
										ptccLlave = (CenopePtccLlaves)vList.get(0);
										ptccLlaveAsig.setIdLlave(ptccLlave.getIdLlave());
										ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccBuzon"));
										ptccLlaveAsig.setIdOtroBuzonAsig(rqPtGenerico.getIdBuzonGen());
										ptccLlaveAsig.setUpdateProgram(req.getClass().getName());
										ptccLlaveAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
										ptccLlaveAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
										ptccLlaveAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
										ptccLlaveAsig.newId(object.getConnection());
										ptccLlaveAsig.insert(object.getConnection());
									}

									// The generic key is linked to this permit as PtccPtAsociado;
									// desasociaBuzon later searches for that same delivery text
									// when it removes the keys.
									ptccLlaveAsig = new CenopePtccLlaveAsig();
									ptccLlaveAsig.setIdLlave(rqPtGenerico.getIdLlaveGen());
									ptccLlaveAsig.setIdPermTrabajo(pCenopePtccPermTrabajo.getIdPermTrabajo());
									ptccLlaveAsig.setEntregadaA(errorBundle.getString("PtccPtAsociado"));
									ptccLlaveAsig.setUpdateProgram(req.getClass().getName());
									ptccLlaveAsig.setUpdateUser(String.valueOf(req.getUser().getId()));
									ptccLlaveAsig.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
									ptccLlaveAsig.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
									ptccLlaveAsig.newId(object.getConnection());
									ptccLlaveAsig.insert(object.getConnection());
								}	// END-IF IF buzón Existente == buzón GEnérico
							}	// END-IF IF no hay asociación entre la misma llave y el mismo permiso
						}	// END-IF IF idBuzón && idBuzónPadre
					}	// END-FOR PT-GENERICO
				}	// END-IF Recibimos array de Genéricos
			}	// END-IF PT es Genérico?
		}	// END-IF Buzón asignado
	}	// END asociarBuzon

	/**
	 * Actualiza los campos de ordenes en PTCC.
	 * @param lIdPT Id del PTCC
	 * @param object informacíon del request
     * @throws CenBusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 */
	protected static void updateOrden(long lIdPT, ExecuteObject object) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		// Clears all four order flags after the LAA is deleted; a permit that cannot be read is
		// left untouched without error.
		CenopePtccPermTrabajo pPermiso = null;

		pPermiso = CenopePtccPermTrabajo.read(object.getConnection(), lIdPT);
		if (pPermiso != null){
			pPermiso.setOrdEjecucion(false);
			pPermiso.setOrdLevantamiento(false);
	    	pPermiso.setOrdPruebas(false);
	    	pPermiso.setOrdVueltaDesc(false);
	    	pPermiso.update(object.getConnection());
		}
	}

	/**
	 * Borrar las firmas asociadas.
	 * @param header Información del request
	 * @param idPermTrabajo Id del PTCC
	 * @param lCentral Obtener la central
     * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void deleteFirmas (CenOpeRqHeaderData header, long idPermTrabajo, long lCentral)
									throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		// Deletes the firmas the named query selects for this central and permit. If at least one
		// was deleted, it opens a new firmas version and snapshots every firma still on the permit
		// into history under it.
		List 		vecQS 			= null ;
		Object[][] 	obQueryValue 	= new Object[1][2] ;
		Iterator 	iterator		= null ;
		Object[] 	record			= null ;
		long 		lIdFirma 		= 0;
		boolean		bBorradoFirma	= false;

		// The query takes the central first and the permit id second, matching the order of the
		// query's parameters.
		obQueryValue[0][0] = lCentral ;
		obQueryValue[0][1] = idPermTrabajo ;
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_GET_FIRMAS_LAA_PRUEBAS_BORRAR", header) ;

		// A null answer deletes nothing and creates no version; only the first result set is read,
		// with the firma id in column 0.
		if (vecQS != null) {
			List queryNumberOne = (List) vecQS.get(0) ;
			iterator = queryNumberOne.iterator() ;
			while (iterator.hasNext()) {
				record = (Object[]) iterator.next() ;
				lIdFirma = Long.valueOf(String.valueOf(record[0])).longValue();
				CenopePtccFirmas pFirmas = CenopePtccFirmas.read(header.getConn(), lIdFirma);
				pFirmas.setOptimistLock(pFirmas.getOptimistLock());
				pFirmas.delete(header.getConn());
				bBorradoFirma = true;
			}
			// Example: a permit has 5 firmas and the query selects 2. Both are deleted, a version
			// numbered by getNextNumVersion is created, and the 3 remaining firmas are copied into
			// history under it.
			if (bBorradoFirma) {
		    	long lIdFirmasVersion = CenopePtccFirmasHelper.insertFirmasVersion(header, idPermTrabajo, "", this.getClass().getName(), CenopePtccFirmasHelper.getNextNumVersion(header, idPermTrabajo));
		    	List listFirmas = null;
				CenopePtccFirmas pPtccFirmas = null;

				listFirmas =  CenopePtccFirmas.search(header.getConn(), "ID_PERM_TRABAJO =  " + idPermTrabajo, "");
				if(!listFirmas.isEmpty()){
					for (int i = 0; i < listFirmas.size(); i++) {
						pPtccFirmas =  ((CenopePtccFirmas)listFirmas.get(i)).copy();
						CenopePtccFirmasHelper.insertHcoFirmas(header, pPtccFirmas, lIdFirmasVersion, this.getClass().getName());
					}
				}
			}
		}
	}

  /**
   * Shared logger for the timestamped traces and errors written here; some steps call
   * Log.getInstance() directly instead.
   */
  private static Log logInstance = Log.getInstance() ;

  /**
   * The single argument passed to String_helper.format for every bundle message built here.
   */
  private static final int _INPUT = 0;
  /**
   * The code given to every converted exception; validation failures raised directly in this class
   * use 100 instead.
   */
  private final static int 	_ERROR_BUSSINES_CODE 				= -100;

  public final static int _ID_ERROR_CAUSA_ASSOCIATED_INGE 	= 1;
    // Tipo de PT nos trabajamos para casos de corrección de Tests:
  public final static int _TIPO_PT_UNIFICADOS = 2;
  /**
   * getTipoPts result for which insertAccList keeps existing cards and leaves the permit row
   * alone; _TIPO_PT_UNIFICADOS makes tests carry the Activa and IN fields.
   */
  public final static int _TIPO_PT_TERMICAS = 0;
  /**
   * Bundle key reported whenever reading the request or building the result raises InvalidRequest
   * or InvalidResult.
   */
  public final static String INVALID_XML_FORMAT = "InvalidXMLFormat";
  public final static String ID_PERM_TRABAJO			= "ID_PERM_TRABAJO = ";

}
