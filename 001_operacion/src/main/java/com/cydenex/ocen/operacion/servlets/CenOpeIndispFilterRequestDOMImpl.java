/*
 * Exposes the filter criteria of an incoming DOM request through typed getters. initialize builds
 * a fresh backing structure, fills it from the document's root element through a DOM arranger and
 * attaches a copy of the active session. It reruns on construction and on every setDocument. Each
 * criterion has a getter returning Long, Double or String, and an exists method that is true only
 * when that getter returns non-null. The exists methods swallow InvalidRequest and report false,
 * so they cannot tell an absent value from one the structure rejects.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeIndispFilterRequestDOMImpl extends RequestDOMImp implements ICenOpeIndispFilterRequest {

	/**
	 * Replaced whenever initialize runs; every getter below reads only from the current instance.
	 */
	private __CenOpeIndispFilter__ mainObject;

	public CenOpeIndispFilterRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIndispFilter__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is copied after filling. An InvalidRequest from getActiveSession becomes
			// an unchecked RuntimeException, failing construction or setDocument.
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The paired exists method treats a null return as absent.
	 */
	public Long getCalculteDataGraph() throws InvalidRequest {
		return mainObject.getCalculteDataGraph();
	}

	/**
	 * Calls the public getter rather than mainObject, so a subclass overriding
	 * getCalculteDataGraph also changes this result.
	 */
	public boolean existsCalculteDataGraph() {
		try {
			return getCalculteDataGraph() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returned as a Long, not a boolean. existsIndFilterDuracion tests only for presence, so a
	 * present value of 0 still counts as existing.
	 */
	public Long getIndFilterDuracion() throws InvalidRequest {
		return mainObject.getIndFilterDuracion();
	}

	public boolean existsIndFilterDuracion() {
		try {
			return getIndFilterDuracion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Read independently of getDuracionHasta; this class neither compares the two bounds nor
	 * requires both.
	 */
	public Long getDuracionDesde() throws InvalidRequest {
		return mainObject.getDuracionDesde();
	}

	public boolean existsDuracionDesde() {
		try {
			return getDuracionDesde() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getDuracionHasta() throws InvalidRequest {
		return mainObject.getDuracionHasta();
	}

	/**
	 * Each bound has its own exists check, so a caller may find only one side present.
	 */
	public boolean existsDuracionHasta() {
		try {
			return getDuracionHasta() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterTipoinstal() throws InvalidRequest {
		return mainObject.getIndFilterTipoinstal();
	}

	public boolean existsIndFilterTipoinstal() {
		try {
			return getIndFilterTipoinstal() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returned as the structure gives it, with no conversion in this class.
	 */
	public String getTipoInstal() throws InvalidRequest {
		return mainObject.getTipoInstal();
	}

	public boolean existsTipoInstal() {
		try {
			return getTipoInstal() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterInstal() throws InvalidRequest {
		return mainObject.getIndFilterInstal();
	}

	public boolean existsIndFilterInstal() {
		try {
			return getIndFilterInstal() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Boxed Long: unboxing it while the value is absent throws NullPointerException, so check
	 * existsIdNodoInstal first.
	 */
	public Long getIdNodoInstal() throws InvalidRequest {
		return mainObject.getIdNodoInstal();
	}

	public boolean existsIdNodoInstal() {
		try {
			return getIdNodoInstal() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterGroup() throws InvalidRequest {
		return mainObject.getIndFilterGroup();
	}

	public boolean existsIndFilterGroup() {
		try {
			return getIndFilterGroup() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Same boxed-Long rule as getIdNodoInstal; callers should use existsIdNodoGrupo before
	 * unboxing.
	 */
	public Long getIdNodoGrupo() throws InvalidRequest {
		return mainObject.getIdNodoGrupo();
	}

	public boolean existsIdNodoGrupo() {
		try {
			return getIdNodoGrupo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndEnergy() throws InvalidRequest {
		return mainObject.getIndEnergy();
	}

	public boolean existsIndEnergy() {
		try {
			return getIndEnergy() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Double, and together with getEnergyFin the only floating-point criteria in the class.
	 */
	public Double getEnergyIni() throws InvalidRequest {
		return mainObject.getEnergyIni();
	}

	public boolean existsEnergyIni() {
		try {
			return getEnergyIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Same null-for-absent contract as getEnergyIni; the two values are neither ordered nor
	 * compared here.
	 */
	public Double getEnergyFin() throws InvalidRequest {
		return mainObject.getEnergyFin();
	}

	public boolean existsEnergyFin() {
		try {
			return getEnergyFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterCodIndisp() throws InvalidRequest {
		return mainObject.getIndFilterCodIndisp();
	}

	public boolean existsIndFilterCodIndisp() {
		try {
			return getIndFilterCodIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * String code; only null marks it absent, and any other value makes existsCodIndisp true.
	 */
	public String getCodIndisp() throws InvalidRequest {
		return mainObject.getCodIndisp();
	}

	public boolean existsCodIndisp() {
		try {
			return getCodIndisp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterCodDeli() throws InvalidRequest {
		return mainObject.getIndFilterCodDeli();
	}

	public boolean existsIndFilterCodDeli() {
		try {
			return getIndFilterCodDeli() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodDeli() throws InvalidRequest {
		return mainObject.getCodDeli();
	}

	public boolean existsCodDeli() {
		try {
			return getCodDeli() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterNumOt() throws InvalidRequest {
		return mainObject.getIndFilterNumOt();
	}

	public boolean existsIndFilterNumOt() {
		try {
			return getIndFilterNumOt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Long value, while the related code criteria above are Strings.
	 */
	public Long getNumOt() throws InvalidRequest {
		return mainObject.getNumOt();
	}

	public boolean existsNumOt() {
		try {
			return getNumOt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterCodAm() throws InvalidRequest {
		return mainObject.getIndFilterCodAm();
	}

	public boolean existsIndFilterCodAm() {
		try {
			return getIndFilterCodAm() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodAm() throws InvalidRequest {
		return mainObject.getCodAm();
	}

	public boolean existsCodAm() {
		try {
			return getCodAm() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterCausa() throws InvalidRequest {
		return mainObject.getIndFilterCausa();
	}

	public boolean existsIndFilterCausa() {
		try {
			return getIndFilterCausa() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCausa() throws InvalidRequest {
		return mainObject.getCausa();
	}

	public boolean existsCausa() {
		try {
			return getCausa() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterIae() throws InvalidRequest {
		return mainObject.getIndFilterIae();
	}

	public boolean existsIndFilterIae() {
		try {
			return getIndFilterIae() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Long value read the same way; existsIae is false both when it is missing and when the getter
	 * throws.
	 */
	public Long getIae() throws InvalidRequest {
		return mainObject.getIae();
	}

	public boolean existsIae() {
		try {
			return getIae() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterCodTipo() throws InvalidRequest {
		return mainObject.getIndFilterCodTipo();
	}

	public boolean existsIndFilterCodTipo() {
		try {
			return getIndFilterCodTipo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodTipo() throws InvalidRequest {
		return mainObject.getCodTipo();
	}

	public boolean existsCodTipo() {
		try {
			return getCodTipo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterCodSubtipo() throws InvalidRequest {
		return mainObject.getIndFilterCodSubtipo();
	}

	public boolean existsIndFilterCodSubtipo() {
		try {
			return getIndFilterCodSubtipo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodSubtipo() throws InvalidRequest {
		return mainObject.getCodSubtipo();
	}

	public boolean existsCodSubtipo() {
		try {
			return getCodSubtipo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * A Long criterion with no IndFilter companion getter in this class.
	 */
	public Long getTipoHusoHorario() throws InvalidRequest {
		return mainObject.getTipoHusoHorario();
	}

	public boolean existsTipoHusoHorario() {
		try {
			return getTipoHusoHorario() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Forms a triple with getRelatIni (String) and getRelatIniValue (Long); each member is read
	 * and checked for presence on its own.
	 */
	public Long getIndRelatIni() throws InvalidRequest {
		return mainObject.getIndRelatIni();
	}

	public boolean existsIndRelatIni() {
		try {
			return getIndRelatIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getRelatIni() throws InvalidRequest {
		return mainObject.getRelatIni();
	}

	public boolean existsRelatIni() {
		try {
			return getRelatIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getRelatIniValue() throws InvalidRequest {
		return mainObject.getRelatIniValue();
	}

	public boolean existsRelatIniValue() {
		try {
			return getRelatIniValue() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterFecIni() throws InvalidRequest {
		return mainObject.getIndFilterFecIni();
	}

	public boolean existsIndFilterFecIni() {
		try {
			return getIndFilterFecIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Dates come back as Strings and hours as Longs; this class parses or validates neither
	 * format.
	 */
	public String getIniFecIni() throws InvalidRequest {
		return mainObject.getIniFecIni();
	}

	public boolean existsIniFecIni() {
		try {
			return getIniFecIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getIniFecFin() throws InvalidRequest {
		return mainObject.getIniFecFin();
	}

	public boolean existsIniFecFin() {
		try {
			return getIniFecFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterHorIni() throws InvalidRequest {
		return mainObject.getIndFilterHorIni();
	}

	public boolean existsIndFilterHorIni() {
		try {
			return getIndFilterHorIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Hour bounds are read separately, like the date bounds, with no cross-check between the start
	 * and end values.
	 */
	public Long getIniHoraIni() throws InvalidRequest {
		return mainObject.getIniHoraIni();
	}

	public boolean existsIniHoraIni() {
		try {
			return getIniHoraIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIniHoraFin() throws InvalidRequest {
		return mainObject.getIniHoraFin();
	}

	public boolean existsIniHoraFin() {
		try {
			return getIniHoraFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Second relation triple, read the same way as the IndRelatIni group.
	 */
	public Long getIndRelatFin() throws InvalidRequest {
		return mainObject.getIndRelatFin();
	}

	public boolean existsIndRelatFin() {
		try {
			return getIndRelatFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getRelatFin() throws InvalidRequest {
		return mainObject.getRelatFin();
	}

	public boolean existsRelatFin() {
		try {
			return getRelatFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getRelatFinValue() throws InvalidRequest {
		return mainObject.getRelatFinValue();
	}

	public boolean existsRelatFinValue() {
		try {
			return getRelatFinValue() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterFecFin() throws InvalidRequest {
		return mainObject.getIndFilterFecFin();
	}

	public boolean existsIndFilterFecFin() {
		try {
			return getIndFilterFecFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Same String date pair as the start-date group, here for the end-date criteria.
	 */
	public String getFinFecIni() throws InvalidRequest {
		return mainObject.getFinFecIni();
	}

	public boolean existsFinFecIni() {
		try {
			return getFinFecIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getFinFecFin() throws InvalidRequest {
		return mainObject.getFinFecFin();
	}

	public boolean existsFinFecFin() {
		try {
			return getFinFecFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterHorFin() throws InvalidRequest {
		return mainObject.getIndFilterHorFin();
	}

	public boolean existsIndFilterHorFin() {
		try {
			return getIndFilterHorFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getFinHoraIni() throws InvalidRequest {
		return mainObject.getFinHoraIni();
	}

	public boolean existsFinHoraIni() {
		try {
			return getFinHoraIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getFinHoraFin() throws InvalidRequest {
		return mainObject.getFinHoraFin();
	}

	public boolean existsFinHoraFin() {
		try {
			return getFinHoraFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Third relation triple, with the same per-member presence checks as the two above.
	 */
	public Long getIndRelatSol() throws InvalidRequest {
		return mainObject.getIndRelatSol();
	}

	public boolean existsIndRelatSol() {
		try {
			return getIndRelatSol() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getRelatSol() throws InvalidRequest {
		return mainObject.getRelatSol();
	}

	public boolean existsRelatSol() {
		try {
			return getRelatSol() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getRelatSolValue() throws InvalidRequest {
		return mainObject.getRelatSolValue();
	}

	public boolean existsRelatSolValue() {
		try {
			return getRelatSolValue() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterFecSol() throws InvalidRequest {
		return mainObject.getIndFilterFecSol();
	}

	public boolean existsIndFilterFecSol() {
		try {
			return getIndFilterFecSol() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Date bounds stay as Strings, unparsed.
	 */
	public String getSolFecIni() throws InvalidRequest {
		return mainObject.getSolFecIni();
	}

	public boolean existsSolFecIni() {
		try {
			return getSolFecIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getSolFecFin() throws InvalidRequest {
		return mainObject.getSolFecFin();
	}

	public boolean existsSolFecFin() {
		try {
			return getSolFecFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterHorSol() throws InvalidRequest {
		return mainObject.getIndFilterHorSol();
	}

	public boolean existsIndFilterHorSol() {
		try {
			return getIndFilterHorSol() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getSolHoraIni() throws InvalidRequest {
		return mainObject.getSolHoraIni();
	}

	public boolean existsSolHoraIni() {
		try {
			return getSolHoraIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getSolHoraFin() throws InvalidRequest {
		return mainObject.getSolHoraFin();
	}

	public boolean existsSolHoraFin() {
		try {
			return getSolHoraFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterValidado() throws InvalidRequest {
		return mainObject.getIndFilterValidado();
	}

	public boolean existsIndFilterValidado() {
		try {
			return getIndFilterValidado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Long value read the same way as the rest; exists tests only for non-null.
	 */
	public Long getValidado() throws InvalidRequest {
		return mainObject.getValidado();
	}

	public boolean existsValidado() {
		try {
			return getValidado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterNombre() throws InvalidRequest {
		return mainObject.getIndFilterNombre();
	}

	public boolean existsIndFilterNombre() {
		try {
			return getIndFilterNombre() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getNombre() throws InvalidRequest {
		return mainObject.getNombre();
	}

	public boolean existsNombre() {
		try {
			return getNombre() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Modelo and Tecnologo have no IndFilter getter of their own in this class.
	 */
	public String getModelo() throws InvalidRequest {
		return mainObject.getModelo();
	}

	public boolean existsModelo() {
		try {
			return getModelo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTecnologo() throws InvalidRequest {
		return mainObject.getTecnologo();
	}

	public boolean existsTecnologo() {
		try {
			return getTecnologo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterDoce() throws InvalidRequest {
		return mainObject.getIndFilterDoce();
	}

	public boolean existsIndFilterDoce() {
		try {
			return getIndFilterDoce() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Long value whose presence is reported by existsDoce alone.
	 */
	public Long getDoce() throws InvalidRequest {
		return mainObject.getDoce();
	}

	public boolean existsDoce() {
		try {
			return getDoce() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Unlike most IndFilter getters, this one has no value getter paired with it.
	 */
	public Long getIndFilterNoFinalizadas() throws InvalidRequest {
		return mainObject.getIndFilterNoFinalizadas();
	}

	public boolean existsIndFilterNoFinalizadas() {
		try {
			return getIndFilterNoFinalizadas() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterVigentes() throws InvalidRequest {
		return mainObject.getIndFilterVigentes();
	}

	public boolean existsIndFilterVigentes() {
		try {
			return getIndFilterVigentes() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * One of four String date bounds read after getIndFilterVigentes; each is looked up and
	 * checked for presence on its own.
	 */
	public String getDateVigIniDesde() throws InvalidRequest {
		return mainObject.getDateVigIniDesde();
	}

	public boolean existsDateVigIniDesde() {
		try {
			return getDateVigIniDesde() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDateVigIniHasta() throws InvalidRequest {
		return mainObject.getDateVigIniHasta();
	}

	public boolean existsDateVigIniHasta() {
		try {
			return getDateVigIniHasta() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDateVigFinDesde() throws InvalidRequest {
		return mainObject.getDateVigFinDesde();
	}

	public boolean existsDateVigFinDesde() {
		try {
			return getDateVigFinDesde() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDateVigFinHasta() throws InvalidRequest {
		return mainObject.getDateVigFinHasta();
	}

	public boolean existsDateVigFinHasta() {
		try {
			return getDateVigFinHasta() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Paired with getCaract, a Long, and read independently of it.
	 */
	public Long getIndCaract() throws InvalidRequest {
		return mainObject.getIndCaract();
	}

	public boolean existsIndCaract() {
		try {
			return getIndCaract() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getCaract() throws InvalidRequest {
		return mainObject.getCaract();
	}

	public boolean existsCaract() {
		try {
			return getCaract() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Fourth relation triple, with the same String and Long member types as the others.
	 */
	public Long getIndRelatInt() throws InvalidRequest {
		return mainObject.getIndRelatInt();
	}

	public boolean existsIndRelatInt() {
		try {
			return getIndRelatInt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getRelatInt() throws InvalidRequest {
		return mainObject.getRelatInt();
	}

	public boolean existsRelatInt() {
		try {
			return getRelatInt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getRelatIntValue() throws InvalidRequest {
		return mainObject.getRelatIntValue();
	}

	public boolean existsRelatIntValue() {
		try {
			return getRelatIntValue() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getIndFilterFecInt() throws InvalidRequest {
		return mainObject.getIndFilterFecInt();
	}

	public boolean existsIndFilterFecInt() {
		try {
			return getIndFilterFecInt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * String date bound, with no parsing here.
	 */
	public String getIntFecIni() throws InvalidRequest {
		return mainObject.getIntFecIni();
	}

	public boolean existsIntFecIni() {
		try {
			return getIntFecIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getIntFecFin() throws InvalidRequest {
		return mainObject.getIntFecFin();
	}

	/**
	 * As in every exists method here, an InvalidRequest from the getter is caught and reported as
	 * false instead of propagating.
	 */
	public boolean existsIntFecFin() {
		try {
			return getIntFecFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
