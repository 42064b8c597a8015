/*
 * Applies or removes module assignments for a batch of elements in one request, then builds the
 * reply. executeBusiness picks assign or desassign by the request's method name and turns every
 * checked failure into a CenBusinessRuleException with code -100. Each operation walks every
 * element and each of its modules and looks up the matching relation row. Assign acts only where
 * no row exists, and desassign acts only where one does; each hands the pair to a per-module
 * helper and commits once at the end. The reply is stored on the ExecuteObject for getResult, and
 * the static module-id fields are refreshed at the start of each operation before the result
 * builders read them.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeRefTableManagHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeBdiRelModInst;
import com.cydenex.ocen.operacion.servlets.CenOpeRefTableManagMasiveRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRefTableManagMasiveResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRefTableManagMasiveRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRefTableManagMasiveResult;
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

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Service with no instance state; every operation works through the ExecuteObject passed in and
 * the static module-id fields at the bottom of the class.
 */
public class CenOpeRefTableManagMasive extends CenOpeStandardService {
	public CenOpeRefTableManagMasive() {
		super();
	}

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Returns the object that one of the two operations stored with setBusinessObject. If the
	 * method name matched neither operation, nothing in this class set that object, so the cast
	 * depends on what the ExecuteObject already held.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenOpeRefTableManagMasiveResult result = (ICenOpeRefTableManagMasiveResult)(object.getBusinessObject());
		return result;
	}

	/**
	 * Routes the request by method name and gives each checked exception type its own bundle key.
	 * The message is the bundle text formatted with a single Integer argument.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		Connection conn = object.getConnection();
		try {
			String methodName = object.getRequest().getMethod().getMethodName();
			// compareTo returning 0 means an exact, case-sensitive match. Any other method name
			// matches neither branch, so nothing runs, no result is stored and no exception is
			// raised.
			if (methodName.compareTo(	"CenOpeRefTableManagMasiveAssign")== 0)
				assignModuleNodeRef(object, conn);
			else
				if (methodName.compareTo(	"CenOpeRefTableManagMasiveDesassign")== 0)
				desassignModuleNodeRef(object, conn);
				
		} catch (SQLException e) {
			String KEY = "ErrorWhileExecutingMethod";
			String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			// The connection is neither rolled back nor closed on this or any other failure path
			// here, so work done before the failure is left uncommitted on the caller's
			// connection.
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", MESSAGE);
		} catch (BusinessRuleException e) {
			// Rewraps the business-rule failure and passes its description for both text
			// arguments, without a bundle lookup.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		} catch (InvalidResult e) {
			String KEY = "InvalidXMLFormat";
			// The result-side XML failure formats the bundle text with 1, whereas the request-side
			// InvalidRequest branch below uses 0.
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} catch (InvalidRequest e) {
			// Only this branch prints a stack trace before converting.
			e.printStackTrace();
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			String KEY = "CorruptedRegister";
			String MESSAGE = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "CorruptedRegister", MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} catch (InvalidValueFormatException e) {
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
		} catch (GcqsQuerySystemException e) {
			String KEY = "ErrorWhileExecutingMethod";
			String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", MESSAGE);
		} finally {
			// Only drops the local reference. The connection still belongs to the ExecuteObject
			// and stays open.
			if (conn != null)
				conn = null;
		}
	}

	/**
	 * For each element and each module it checks whether a relation row exists, and calls the
	 * module's assign helper only when none does. Pairs that already exist are skipped silently. A
	 * single commit follows the loops. The reply echoes the request through buildResult, whichever
	 * pairs were actually assigned.
	 */
	private static void assignModuleNodeRef(ExecuteObject object, final Connection _conn)
		throws
			BusinessRuleException,
			MissingMandatoryFieldException,
			InvalidValueFormatException,
			InvalidRequest,
			InvalidResult,
			SQLException,
			GcgcCorruptedRegisterException,
			IllegalArgumentException,
			GcqsQuerySystemException {
		int iNumModulos = 0;
		int iNumElementos = 0;
		// Creating the request header
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), _conn);
		header.setConn(_conn);
		header.setUser(object.getRequest().getUser());
		header.setLanguage(object.getRequest().getLanguage());
		header.setProfile(object.getRequest().getProfile());
		header.setCountry(object.getRequest().getCountry());

		//Declarations for the request
		ICenOpeRefTableManagMasiveRequest.Global globalNode = null;
		ICenOpeRefTableManagMasiveRequest.Global.Elementos elemento = null;
		ICenOpeRefTableManagMasiveRequest.Global.Elementos.Modulos modulo = null;

		List eltos = new Vector();
		// Refreshes the shared static ids before buildResult compares module ids against them.
		// Because they are static, every caller of this class sees the same values.
		_ID_COMUN_MODULOS_CONT =
			new Long(CenOpeShared.getIdComunModuleCont());
		_ID_COMUN_MODULOS_DEGE = CenOpeShared.getIdComunModulosDege();
		_ID_COMUN_MODULOS_INGE = CenOpeShared.getIdComunModulosInge();
		_ID_COMUN_MODULOS_ININ = CenOpeShared.getIdComunModulosInin();
		_ID_COMUN_MODULOS_RELA = CenOpeShared.getIdComunModuloRelatorio();

		//Create the request object and validate its mandatory fields
		CenOpeRefTableManagMasiveRequestDOMImpl request =
			(CenOpeRefTableManagMasiveRequestDOMImpl) object.getRequest();
		// Runs before any query or write, so a request missing mandatory fields reaches
		// executeBusiness with the database untouched.
		request.validateMandatoryFields();
		//Create an object to set the result

		CenOpeRefTableManagMasiveResultDOMImpl result =
			new CenOpeRefTableManagMasiveResultDOMImpl();

		//Set the values of the result
		try {
			globalNode = request.getGlobal();
			// With zero elements no query runs, but the commit still happens and the reply has an
			// empty Global.
			iNumElementos = globalNode.getElementosCount();
			for (int i = 0; i < iNumElementos; i++) {
				elemento = globalNode.getElementos(i);

				long lIdSecElementos = elemento.getIdSecuencialElementos();
				iNumModulos = elemento.getModulosCount();

				for (int j = 0; j < iNumModulos; j++) {
					// A new list is created per module so that an empty search result is never
					// confused with rows from an earlier pair.
					eltos = new Vector();
					modulo = elemento.getModulos(j);
					long lIdComunModulos = modulo.getIdComunModulos();

					// Both ids are long primitives, so only their decimal digits enter the clause.
					// For example, module 5 on element 1200 gives "ID_COMUN_MODULOS = 5 AND
					// ID_BDI_INST = 1200".
					String strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos;

					eltos = CenopeBdiRelModInst.search(_conn, strWhere, "");

					// Assigns only when the element has no relation row for this module; a null or
					// empty search result both count as absent.
					if ((eltos == null) || (eltos.isEmpty())) {
						lIdComunModulos = modulo.getIdComunModulos();
						// The first matching id wins, so the order of comparisons matters if two
						// getters return the same value. An id matching none of them goes to
						// assignRagi, the same helper as the getPadiEnelIndModule case.
						if (lIdComunModulos == CenOpeShared.getIdComunModuleCont())
							CenOpeRefTableManagHelper.assignCont(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosDege().longValue())
							CenOpeRefTableManagHelper.assignDege(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosInge().longValue())
							CenOpeRefTableManagHelper.assignInge(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosInin().longValue())
							CenOpeRefTableManagHelper.assignInin(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getPadiEnelIndModule())
							CenOpeRefTableManagHelper.assignRagi(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModuloRelatorio().longValue())
							CenOpeRefTableManagHelper.assignRela(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosSfioro().longValue())
							CenOpeRefTableManagHelper.assignSfiori(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == (new Long(CenOpeShared.getIdComunModulosInim())).longValue())
							CenOpeRefTableManagHelper.assignInim(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosBloq().longValue())
							CenOpeRefTableManagHelper.assignBloq(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosProca().longValue())
							CenOpeRefTableManagHelper.assignProca(object, _conn, lIdSecElementos, lIdComunModulos);
						else
							CenOpeRefTableManagHelper.assignRagi(object, _conn, lIdSecElementos, lIdComunModulos);

					}

				}
			}

			// Reached only when every pair was processed without an exception, so all assignments
			// in the batch are committed together.
			_conn.commit();
			// Built from the request nodes rather than from the helpers' outcomes.
			result = buildResult(globalNode);
			object.setBusinessObject(result);
		} finally {
		}

	}

	/**
	 * Mirror of the assign pass: helpers run only for pairs that already have a relation row. Only
	 * counters, Dege, Inge, Inin and Rela report an outcome. Counters report a non-empty list, and
	 * the others report a return value of -1. Only elements with at least one such outcome appear
	 * in the reply, so the reply can be empty even when rows were removed.
	 */
	private static void desassignModuleNodeRef(ExecuteObject object, final Connection _conn)
		throws
			BusinessRuleException,
			MissingMandatoryFieldException,
			InvalidValueFormatException,
			InvalidRequest,
			InvalidResult,
			SQLException,
			GcgcCorruptedRegisterException,
			IllegalArgumentException,
			GcqsQuerySystemException {
		int iNumModulos = 0;
		int iNumElementos = 0;
		// Set to 1 when any module of the current element reported an outcome; reset at the start
		// of each element.
		int iNewNode = 0;
		// Also reset to true at the start of each element, so the guard before building the result
		// element always passes when iNewNode is 1.
		boolean bFirst = true;
		// Creating the request header
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), _conn);
		int iResult = 0;

		header.setConn(_conn);
		header.setUser(object.getRequest().getUser());
		header.setLanguage(object.getRequest().getLanguage());
		header.setProfile(object.getRequest().getProfile());
		header.setCountry(object.getRequest().getCountry());

		//Declarations for the request
		ICenOpeRefTableManagMasiveRequest.Global globalNode = null;
		ICenOpeRefTableManagMasiveRequest.Global.Elementos elemento = null;
		ICenOpeRefTableManagMasiveRequest.Global.Elementos.Modulos modulo = null;

		List eltos = new Vector();
		List vContNotDesAssign = new Vector();
		// Holds the list returned by the most recent desassignCont call. Its items, converted with
		// toString, become the Medidas of the element's Contadores node.
		List vContMedidas = new Vector();
		List vDegeDesAssign = new Vector();
		List vIngeDesAssign = new Vector();
		List vIninDesAssign = new Vector();
		List vRelaDesAssign = new Vector();

		_ID_COMUN_MODULOS_CONT =
			new Long(CenOpeShared.getIdComunModuleCont());
		_ID_COMUN_MODULOS_DEGE = CenOpeShared.getIdComunModulosDege();
		_ID_COMUN_MODULOS_INGE = CenOpeShared.getIdComunModulosInge();
		_ID_COMUN_MODULOS_ININ = CenOpeShared.getIdComunModulosInin();
		_ID_COMUN_MODULOS_RELA = CenOpeShared.getIdComunModuloRelatorio();

		//Create the request object and validate its mandatory fields
		CenOpeRefTableManagMasiveRequestDOMImpl request =
			(CenOpeRefTableManagMasiveRequestDOMImpl) object.getRequest();
		request.validateMandatoryFields();
		//Create an object to set the result

		ICenOpeRefTableManagMasiveResult.Global global = new ICenOpeRefTableManagMasiveResult.Global();
		CenOpeRefTableManagMasiveResultDOMImpl result =
			new CenOpeRefTableManagMasiveResultDOMImpl();
		//Contadores
		ICenOpeRefTableManagMasiveResult.Global.Elementos.Contadores contador = null;
		ICenOpeRefTableManagMasiveResult.Global.Elementos.Contadores.Medidas medida = null;
		//Deges
		ICenOpeRefTableManagMasiveResult.Global.Elementos.Deges dege = null;
		//Inges
		ICenOpeRefTableManagMasiveResult
			.Global
			.Elementos
			.Inges inge =
			null;
		//Inins
		ICenOpeRefTableManagMasiveResult
			.Global
			.Elementos
			.Inin inin =
			null;
		//Rela
		ICenOpeRefTableManagMasiveResult
			.Global
			.Elementos
			.Rela rela =
			null;
		//Elemento
		ICenOpeRefTableManagMasiveResult.Global.Elementos elementoR = null;

		//Set the values of the result
		try {
			globalNode = request.getGlobal();
			iNumElementos = globalNode.getElementosCount();
			for (int i = 0; i < iNumElementos; i++) {
				iNewNode = 0;
				bFirst = true;

				//Indicadores para saber si se inserta algo en el result
				int iCont = 0;
				int iInge = 0;
				int iDege = 0;
				int iInin = 0;
				int iRela = 0;

				elemento = globalNode.getElementos(i);

				long lIdSecElementos = elemento.getIdSecuencialElementos();
				iNumModulos = elemento.getModulosCount();

				for (int j = 0; j < iNumModulos; j++) {
					modulo = elemento.getModulos(j);
					long lIdComunModulos = modulo.getIdComunModulos();

					String strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos;

					eltos = CenopeBdiRelModInst.search(_conn, strWhere, "");

					// The inverse of the assign condition: only pairs that have a relation row are
					// passed to a helper.
					if ((eltos != null) && (!eltos.isEmpty())) {
						lIdComunModulos = modulo.getIdComunModulos();

						// As in assign, the first match wins and unknown ids fall to
						// desassignRagi. The outcomes of the Ragi, Sfiori, Inim, Proca and Bloq
						// helpers are ignored. Inim receives the ExecuteObject, while the other
						// helpers here receive the header.
						if (lIdComunModulos == CenOpeShared.getIdComunModuleCont()) {
							vContMedidas =
								CenOpeRefTableManagHelper.desassignCont(
									header,
									_conn,
									lIdSecElementos,
									lIdComunModulos);
							// A null or empty list means the counter helper reported nothing, so
							// the element gets no Contadores node from this pair.
							if ((vContMedidas != null) && (!vContMedidas.isEmpty())) {
								vContNotDesAssign.add(new Long(lIdSecElementos));
								iCont = 1;
								iNewNode = 1;
							}
						} else if (lIdComunModulos == CenOpeShared.getIdComunModulosDege().longValue()) {

							iResult =
								CenOpeRefTableManagHelper.desassignDege(
									header,
									_conn,
									lIdSecElementos,
									lIdComunModulos);
							// Only -1 is recorded; any other return from desassignDege leaves the
							// element's flags unchanged. The Inge, Inin and Rela branches follow
							// the same rule.
							if (iResult == -1) {
								vDegeDesAssign.add(new Long(lIdSecElementos));
								iDege = 1;
								iNewNode = 1;
							}
						} else if (lIdComunModulos == CenOpeShared.getIdComunModulosInge().longValue()) {

							iResult =
								CenOpeRefTableManagHelper.desassignInge(
									header,
									_conn,
									lIdSecElementos,
									lIdComunModulos);
							if (iResult == -1) {
								vIngeDesAssign.add(new Long(lIdSecElementos));
								iInge = 1;
								iNewNode = 1;
							}
						} else if (lIdComunModulos == CenOpeShared.getIdComunModulosInin().longValue()) {

							iResult =
								CenOpeRefTableManagHelper.desassignInin(
									header,
									_conn,
									lIdSecElementos,
									lIdComunModulos);
							if (iResult == -1) {
								vIninDesAssign.add(new Long(lIdSecElementos));
								iInin = 1;
								iNewNode = 1;
							}
						} else if (lIdComunModulos == CenOpeShared.getPadiEnelIndModule())
							CenOpeRefTableManagHelper.desassignRagi(header, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModuloRelatorio().longValue()) {

							iResult =
								CenOpeRefTableManagHelper.desassignRela(
									header,
									_conn,
									lIdSecElementos,
									lIdComunModulos);
							if (iResult == -1) {
								vRelaDesAssign.add(new Long(lIdSecElementos));
								iRela = 1;
								iNewNode = 1;
							}
						} else if (lIdComunModulos == CenOpeShared.getIdComunModulosSfioro().longValue())
							CenOpeRefTableManagHelper.desassignSfiori(header, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == (new Long(CenOpeShared.getIdComunModulosInim())).longValue())
							CenOpeRefTableManagHelper.desassignInim(object, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosProca().longValue())
							CenOpeRefTableManagHelper.desassignProca(header, _conn, lIdSecElementos, lIdComunModulos);
						else if (lIdComunModulos == CenOpeShared.getIdComunModulosBloq().longValue())
							CenOpeRefTableManagHelper.desassignBloq(header, _conn, lIdSecElementos, lIdComunModulos);
						else
							CenOpeRefTableManagHelper.desassignRagi(header, _conn, lIdSecElementos, lIdComunModulos);
					}

				}

				// Example: an element whose counter helper returns a two-item list and whose Dege
				// helper returns 0 gets one Contadores node with two Medidas and no Deges node. An
				// element with no outcome is left out of the reply entirely.
				if (iNewNode == 1) {

					if (bFirst) {
						bFirst = false;
						elementoR = new ICenOpeRefTableManagMasiveResult.Global.Elementos();
						elementoR.setIdSecuencialElementos(lIdSecElementos);
						if (iCont == 1) {
							contador =
								new ICenOpeRefTableManagMasiveResult
									.Global
									.Elementos
									.Contadores();
							// Uses the shared static id refreshed at the start of this call, not
							// the id from the request.
							contador.setIdComunModulos(_ID_COMUN_MODULOS_CONT.longValue());
							//Añadir medidas
							for (int k = 0; k < vContMedidas.size(); k++) {
								medida =
									new ICenOpeRefTableManagMasiveResult
										.Global
										.Elementos
										.Contadores
										.Medidas();
								// Each list item becomes a measure description through toString,
								// whatever its runtime type.
								medida.setDesMedida(vContMedidas.get(k).toString());

								contador.addMedidas(medida);
							}
							elementoR.setContadores(contador);
						}
						if (iDege == 1) {
							dege =
								new ICenOpeRefTableManagMasiveResult.Global.Elementos.Deges();
							dege.setIdComunModulos(_ID_COMUN_MODULOS_DEGE.longValue());
							elementoR.setDeges(dege);
						}
						if (iInge == 1) {
							inge =
								new ICenOpeRefTableManagMasiveResult.Global.Elementos.Inges();
							inge.setIdComunModulos(_ID_COMUN_MODULOS_INGE.longValue());
							elementoR.setInges(inge);
						}
						if (iInin == 1) {
							inin =
								new ICenOpeRefTableManagMasiveResult.Global.Elementos.Inin();
							inin.setIdComunModulos(_ID_COMUN_MODULOS_ININ.longValue());
							elementoR.setInin(inin);
						}
						if (iRela == 1) {
							rela =
								new ICenOpeRefTableManagMasiveResult.Global.Elementos.Rela();
							rela.setIdComunModulos(_ID_COMUN_MODULOS_RELA.longValue());
							elementoR.setRela(rela);
						}
						global.addElementos(elementoR);
					}
				}
			}
			// One commit for the whole batch, reached only when every pair finished without an
			// exception; the reply is stored afterwards.
			_conn.commit();
			result.setGlobal(global);

			object.setBusinessObject(result);

		} finally {
		}

	}

	/**
	 * Echoes the request's structure: one result element per request element, each with a node for
	 * every module id equal to the counter, Dege, Inge, Inin or Rela id. Other module ids produce
	 * no node. It reads the static ids, so the caller must set them first, as assignModuleNodeRef
	 * does.
	 */
	private static CenOpeRefTableManagMasiveResultDOMImpl buildResult(final ICenOpeRefTableManagMasiveRequest.Global globalNode)
		throws
			GcqsQuerySystemException,
			SQLException,
			CenBusinessRuleException,
			InvalidRequest,
			InvalidResult,
			BusinessRuleException {

		ICenOpeRefTableManagMasiveRequest.Global.Elementos elemento = null;
		ICenOpeRefTableManagMasiveRequest.Global.Elementos.Modulos modulo = null;

		CenOpeRefTableManagMasiveResultDOMImpl result =
			new CenOpeRefTableManagMasiveResultDOMImpl();
		ICenOpeRefTableManagMasiveResult.Global global = new ICenOpeRefTableManagMasiveResult.Global();

		// A request with zero elements yields a Global with no Elementos.
		int INTNELEMENTOS = globalNode.getElementosCount();

		ICenOpeRefTableManagMasiveResult.Global.Elementos elementoR = null;
		//Contadores
		ICenOpeRefTableManagMasiveResult.Global.Elementos.Contadores contador = null;
		//Deges
		ICenOpeRefTableManagMasiveResult.Global.Elementos.Deges dege = null;
		//Inges
		ICenOpeRefTableManagMasiveResult
			.Global
			.Elementos
			.Inges inge =
			null;
		//Inins
		ICenOpeRefTableManagMasiveResult
			.Global
			.Elementos
			.Inin inin =
			null;
		//Rela
		ICenOpeRefTableManagMasiveResult
			.Global
			.Elementos
			.Rela rela =
			null;

		for (int i = 0; i < INTNELEMENTOS; i++) {

			//Components that will be in the result
			elemento = globalNode.getElementos(i);

			long lIdSecElementos = elemento.getIdSecuencialElementos();
			int iNumModulos = elemento.getModulosCount();

			// Added to the reply even when none of its modules matches a recognised id, in which
			// case it carries only its sequence id.
			elementoR = new ICenOpeRefTableManagMasiveResult.Global.Elementos();
			elementoR.setIdSecuencialElementos(lIdSecElementos);

			for (int j = 0; j < iNumModulos; j++) {
				modulo = elemento.getModulos(j);
				long lIdComunModulos = modulo.getIdComunModulos();

				// Compares against the static fields rather than calling CenOpeShared again. If
				// the fields still hold null, calling longValue throws.
				if (lIdComunModulos == _ID_COMUN_MODULOS_CONT.longValue()) {
					contador =
						new ICenOpeRefTableManagMasiveResult
							.Global
							.Elementos
							.Contadores();
					contador.setIdComunModulos(lIdComunModulos);
					elementoR.setContadores(contador);
				} else if (lIdComunModulos == _ID_COMUN_MODULOS_DEGE.longValue()) {
					dege =
						new ICenOpeRefTableManagMasiveResult.Global.Elementos.Deges();
					dege.setIdComunModulos(lIdComunModulos);
					elementoR.setDeges(dege);
				} else if (lIdComunModulos == _ID_COMUN_MODULOS_INGE.longValue()) {
					inge =
						new ICenOpeRefTableManagMasiveResult.Global.Elementos.Inges();
					inge.setIdComunModulos(lIdComunModulos);
					elementoR.setInges(inge);
				} else if (lIdComunModulos == _ID_COMUN_MODULOS_ININ.longValue()) {
					inin =
						new ICenOpeRefTableManagMasiveResult.Global.Elementos.Inin();
					inin.setIdComunModulos(lIdComunModulos);
					elementoR.setInin(inin);
				} else if (lIdComunModulos == _ID_COMUN_MODULOS_RELA.longValue()) {
					rela =
						new ICenOpeRefTableManagMasiveResult.Global.Elementos.Rela();
					rela.setIdComunModulos(lIdComunModulos);
					elementoR.setRela(rela);
				}

			}

			global.addElementos(elementoR);
		}
		result.setGlobal(global);

		return result;
	}

	/**
	 * Shared by all instances and threads. Null until an operation first sets them from
	 * CenOpeShared, and then read by buildResult and by the desassign reply builder.
	 */
	private static Long _ID_COMUN_MODULOS_CONT = null;
	private static Long _ID_COMUN_MODULOS_DEGE = null;
	private static Long _ID_COMUN_MODULOS_INGE = null;
	private static Long _ID_COMUN_MODULOS_ININ = null;
	private static Long _ID_COMUN_MODULOS_RELA = null;
	
}
