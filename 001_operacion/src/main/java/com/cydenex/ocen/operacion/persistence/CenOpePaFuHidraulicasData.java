package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuEnvioNuevoInfRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuHidraulicasRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Holds one record's columns, each with a Null flag and a Modified flag, along with the child
 * records attached to it. Which child vectors exist depends on the constructor used.
 */
public class CenOpePaFuHidraulicasData
{

	/**
	* The <code>vCaracNominales</code> Vector holds the related
	* <code>CenOpePaFuCaracNominalesData</code> elements.
	**/
	Vector vCaracNominales = null;


	/**
	* The <code>vCaracEmbal</code> Vector holds the related
	* <code>CenOpePaFuCaracEmbalData</code> elements.
	**/
	Vector vCaracEmbal = null;


	/**
	* The <code>vFuncMinTec</code> Vector holds the related
	* <code>CenOpePaFuFuncMinTecData</code> elements.
	**/
	Vector vFuncMinTec = null;


	/**
	 * Every column follows the same pattern: the value, a Null flag that starts true and a
	 * Modified flag that starts false. Setters always set Modified to true and set Null to match
	 * the setter used.
	 */
	private String desRestriccion;
	/**
	* The field <code>desRestriccionNull</code> is used to know if the field desRestriccion database
	* value is null or not.
	**/
	private boolean desRestriccionNull=true;
	/**
	* The field <code>desRestriccionModified</code> is used to know if the field desRestriccion database
	* value must be modified or not.
	**/
	private boolean desRestriccionModified=false;


	private long idPafuHidraulicas;
	/**
	* The field <code>idPafuHidraulicasNull</code> is used to know if the field idPafuHidraulicas database
	* value is null or not.
	**/
	private boolean idPafuHidraulicasNull=true;
	/**
	* The field <code>idPafuHidraulicasModified</code> is used to know if the field idPafuHidraulicas database
	* value must be modified or not.
	**/
	private boolean idPafuHidraulicasModified=false;


	private String codUsuarioAct;
	/**
	* The field <code>codUsuarioActNull</code> is used to know if the field codUsuarioAct database
	* value is null or not.
	**/
	private boolean codUsuarioActNull=true;
	/**
	* The field <code>codUsuarioActModified</code> is used to know if the field codUsuarioAct database
	* value must be modified or not.
	**/
	private boolean codUsuarioActModified=false;


	private Date fecHorAct;
	/**
	* The field <code>fecHorActNull</code> is used to know if the field fecHorAct database
	* value is null or not.
	**/
	private boolean fecHorActNull=true;
	/**
	* The field <code>fecHorActModified</code> is used to know if the field fecHorAct database
	* value must be modified or not.
	**/
	private boolean fecHorActModified=false;


	private long optimistLock;
	/**
	* The field <code>optimistLockNull</code> is used to know if the field optimistLock database
	* value is null or not.
	**/
	private boolean optimistLockNull=true;
	/**
	* The field <code>optimistLockModified</code> is used to know if the field optimistLock database
	* value must be modified or not.
	**/
	private boolean optimistLockModified=false;


	private long idPafuTiposInforme;
	/**
	* The field <code>idPafuTiposInformeNull</code> is used to know if the field idPafuTiposInforme database
	* value is null or not.
	**/
	private boolean idPafuTiposInformeNull=true;
	/**
	* The field <code>idPafuTiposInformeModified</code> is used to know if the field idPafuTiposInforme database
	* value must be modified or not.
	**/
	private boolean idPafuTiposInformeModified=false;


	private String codCentral;
	/**
	* The field <code>codCentralNull</code> is used to know if the field codCentral database
	* value is null or not.
	**/
	private boolean codCentralNull=true;
	/**
	* The field <code>codCentralModified</code> is used to know if the field codCentral database
	* value must be modified or not.
	**/
	private boolean codCentralModified=false;


	private Timestamp fecHorAplicacionTs;
	/**
	* The field <code>fecHorAplicacionTsNull</code> is used to know if the field fecHorAplicacionTs database
	* value is null or not.
	**/
	private boolean fecHorAplicacionTsNull=true;
	/**
	* The field <code>fecHorAplicacionTsModified</code> is used to know if the field fecHorAplicacionTs database
	* value must be modified or not.
	**/
	private boolean fecHorAplicacionTsModified=false;


	private Date fecEdicion;
	/**
	* The field <code>fecEdicionNull</code> is used to know if the field fecEdicion database
	* value is null or not.
	**/
	private boolean fecEdicionNull=true;
	/**
	* The field <code>fecEdicionModified</code> is used to know if the field fecEdicion database
	* value must be modified or not.
	**/
	private boolean fecEdicionModified=false;


	private long numRevision;
	/**
	* The field <code>numRevisionNull</code> is used to know if the field numRevision database
	* value is null or not.
	**/
	private boolean numRevisionNull=true;
	/**
	* The field <code>numRevisionModified</code> is used to know if the field numRevision database
	* value must be modified or not.
	**/
	private boolean numRevisionModified=false;


	private String codUsuResponsable;
	/**
	* The field <code>codUsuResponsableNull</code> is used to know if the field codUsuResponsable database
	* value is null or not.
	**/
	private boolean codUsuResponsableNull=true;
	/**
	* The field <code>codUsuResponsableModified</code> is used to know if the field codUsuResponsable database
	* value must be modified or not.
	**/
	private boolean codUsuResponsableModified=false;


	private boolean indDesactualizado;
	/**
	* The field <code>indDesactualizadoNull</code> is used to know if the field indDesactualizado database
	* value is null or not.
	**/
	private boolean indDesactualizadoNull=true;
	/**
	* The field <code>indDesactualizadoModified</code> is used to know if the field indDesactualizado database
	* value must be modified or not.
	**/
	private boolean indDesactualizadoModified=false;


	private String desRampHorSubir;
	/**
	* The field <code>desRampHorSubirNull</code> is used to know if the field desRampHorSubir database
	* value is null or not.
	**/
	private boolean desRampHorSubirNull=true;
	/**
	* The field <code>desRampHorSubirModified</code> is used to know if the field desRampHorSubir database
	* value must be modified or not.
	**/
	private boolean desRampHorSubirModified=false;


	private String desRampHorBajar;
	/**
	* The field <code>desRampHorBajarNull</code> is used to know if the field desRampHorBajar database
	* value is null or not.
	**/
	private boolean desRampHorBajarNull=true;
	/**
	* The field <code>desRampHorBajarModified</code> is used to know if the field desRampHorBajar database
	* value must be modified or not.
	**/
	private boolean desRampHorBajarModified=false;


	private String desObservaciones;
	/**
	* The field <code>desObservacionesNull</code> is used to know if the field desObservaciones database
	* value is null or not.
	**/
	private boolean desObservacionesNull=true;
	/**
	* The field <code>desObservacionesModified</code> is used to know if the field desObservaciones database
	* value must be modified or not.
	**/
	private boolean desObservacionesModified=false;


	private double numPotNomBruta;
	/**
	* The field <code>numPotNomBrutaNull</code> is used to know if the field numPotNomBruta database
	* value is null or not.
	**/
	private boolean numPotNomBrutaNull=true;
	/**
	* The field <code>numPotNomBrutaModified</code> is used to know if the field numPotNomBruta database
	* value must be modified or not.
	**/
	private boolean numPotNomBrutaModified=false;


	private double numPotNomNeta;
	/**
	* The field <code>numPotNomNetaNull</code> is used to know if the field numPotNomNeta database
	* value is null or not.
	**/
	private boolean numPotNomNetaNull=true;
	/**
	* The field <code>numPotNomNetaModified</code> is used to know if the field numPotNomNeta database
	* value must be modified or not.
	**/
	private boolean numPotNomNetaModified=false;


	private double numTenNomSal;
	/**
	* The field <code>numTenNomSalNull</code> is used to know if the field numTenNomSal database
	* value is null or not.
	**/
	private boolean numTenNomSalNull=true;
	/**
	* The field <code>numTenNomSalModified</code> is used to know if the field numTenNomSal database
	* value must be modified or not.
	**/
	private boolean numTenNomSalModified=false;


	private String desRegula;
	/**
	* The field <code>desRegulaNull</code> is used to know if the field desRegula database
	* value is null or not.
	**/
	private boolean desRegulaNull=true;
	/**
	* The field <code>desRegulaModified</code> is used to know if the field desRegula database
	* value must be modified or not.
	**/
	private boolean desRegulaModified=false;

	/**
	* The Constructor <code>CenOpePaFuHidraulicasData</code> uses the request data to
	* set the database data.
	**/
	public CenOpePaFuHidraulicasData(ICenOpePaFuHidraulicasRequest.NodoDatos paFu) throws InvalidRequest
	{

		// This constructor allocates only vCaracNominales and vFuncMinTec; vCaracEmbal stays null,
		// so numCaracEmbal and getCaracEmbal may be used only on objects built by the other
		// constructor. The request counts serve only as the initial capacity.
		vCaracNominales  = new Vector(paFu.getCaracNominalesCount());

		vFuncMinTec  = new Vector(paFu.getFuncMinTecCount());


		// An id counts as present only when it is non-null and non-zero, so an id of 0 is treated
		// like a missing one and stored as null. optimistLock is copied only in the present-id
		// branch; otherwise it keeps its initial state, with the Null flag true and the Modified
		// flag false.
		if(paFu.getIdPafuHidraulicas()!= null && paFu.getIdPafuHidraulicas().longValue()!= 0L) {
			setIdPafuHidraulicas(paFu.getIdPafuHidraulicas().longValue());
			setOptimistLock(paFu.getOptimistLock());
		} else
			setNullIdPafuHidraulicas();
		// A missing request value becomes an explicit null, and the field is still marked as
		// modified.
		if(paFu.getNumPotNomBruta() == null)
			setNullNumPotNomBruta();
		else 
			setNumPotNomBruta(paFu.getNumPotNomBruta().doubleValue());
		if(paFu.getNumPotNomNeta() == null)
			setNullNumPotNomNeta();
		else 
			setNumPotNomNeta(paFu.getNumPotNomNeta().doubleValue());
		if(paFu.getNumTenNomSal() == null)
			setNullNumTenNomSal();
		else 
			setNumTenNomSal(paFu.getNumTenNomSal().doubleValue());
		// desRegula is passed as it comes, so a null request value leaves desRegulaNull false
		// while the getter returns "".
		setDesRegula(paFu.getDesRegula());
		// These six fields are also copied whatever the id branch decided. Because the setters never
		// look at their argument, a null coming from the request still leaves the matching Null
		// flag false.
		setIdPafuTiposInforme(paFu.getIdPafuTiposInforme());
		setCodCentral(paFu.getCodCentral());
		setDesRampHorSubir(paFu.getDesRampHorSubir());
		setDesRampHorBajar(paFu.getDesRampHorBajar());
		setDesObservaciones(paFu.getDesObservaciones());
		setDesRestriccion(paFu.getDesRestriccion());

		for(int i=0; i<paFu.getCaracNominalesCount(); i++){
			// Each child receives getIdPafuHidraulicas() as read at this point, so the id must be
			// set before these loops run. When the id was absent, the children receive 0L, the
			// value that setNullIdPafuHidraulicas stores.
			CenOpePaFuCaracNominalesData caracNominales = new CenOpePaFuCaracNominalesData(paFu.getCaracNominales(i), getIdPafuHidraulicas());
			vCaracNominales.addElement(caracNominales);
		}

		// Elements keep the order of the request, and each one gets the same parent id as the
		// nominal characteristics.
		for(int i=0; i<paFu.getFuncMinTecCount(); i++){
			CenOpePaFuFuncMinTecData funcMinTec = new CenOpePaFuFuncMinTecData(paFu.getFuncMinTec(i), getIdPafuHidraulicas());
			vFuncMinTec.addElement(funcMinTec);
		}

	}

	/**
	 * Builds the data from a new-report request. It has no id and no optimistLock, so both keep
	 * their initial null state, and the children are built without an id. Only vCaracNominales and
	 * vCaracEmbal are allocated here; vFuncMinTec stays null, so numFuncMinTec and getFuncMinTec
	 * may be used only on objects built by the other constructor.
	 */
	public CenOpePaFuHidraulicasData(ICenOpePaFuEnvioNuevoInfRequest.NodoDatos.Hidraulicas paFu) throws InvalidRequest
	{

		vCaracNominales  = new Vector(paFu.getCaracNominalesCount());
		vCaracEmbal  = new Vector(paFu.getCaracEmbalCount());

		// As in the first constructor, these values are copied with no id condition.
		if(paFu.getNumPotNomBruta() == null)
			setNullNumPotNomBruta();
		else 
			setNumPotNomBruta(paFu.getNumPotNomBruta().doubleValue());
		if(paFu.getNumPotNomNeta() == null)
			setNullNumPotNomNeta();
		else 
			setNumPotNomNeta(paFu.getNumPotNomNeta().doubleValue());
		if(paFu.getNumTenNomSal() == null)
			setNullNumTenNomSal();
		else 
			setNumTenNomSal(paFu.getNumTenNomSal().doubleValue());
		// Unlike the first constructor, which passes desRegula straight to its setter, this one
		// turns a null request value into a real null, so isNullDesRegula reports true.
		if(paFu.getDesRegula() == null)
			setNullDesRegula();
		else 
			setDesRegula(paFu.getDesRegula());

		for(int i=0; i<paFu.getCaracNominalesCount(); i++){
			// Children built here get no parent id, unlike those in the first constructor.
			CenOpePaFuCaracNominalesData caracNominales = new CenOpePaFuCaracNominalesData(paFu.getCaracNominales(i));
			this.vCaracNominales.addElement(caracNominales);
		}

		// Elements keep the order of the request.
		for(int i=0; i<paFu.getCaracEmbalCount(); i++){
			CenOpePaFuCaracEmbalData caracEmbalses = new CenOpePaFuCaracEmbalData(paFu.getCaracEmbal(i));
			this.vCaracEmbal.addElement(caracEmbalses);
		}

	}

	/**
	* The <code>numCaracNominales</code> method returns the length of the Vector
	* of <code>CenOpePaFuCaracNominalesData</code> elements.
	* @return The number of <code>CenOpePaFuCaracNominalesData</code> objects.
	**/
	public int numCaracNominales()
	{
		// Works with either constructor, since both allocate this vector.
		return vCaracNominales.size();
	}


	/**
	* The <code>getCaracEmbal</code> method returns the element i of the Vector
	* of <code>CenOpePaFuCaracEmbalData</code> elements.
	* @return The <code>CenOpePaFuCaracEmbalData</code> object.
	**/
	public CenOpePaFuCaracEmbalData getCaracEmbal(int i)
	{
		// elementAt throws ArrayIndexOutOfBoundsException when i is outside 0 to size minus 1.
		return (CenOpePaFuCaracEmbalData)vCaracEmbal.elementAt(i);
	}


	/**
	* The <code>numCaracEmbal</code> method returns the length of the Vector
	* of <code>CenOpePaFuCaracEmbalData</code> elements.
	* @return The number of <code>CenOpePaFuCaracEmbalData</code> objects.
	**/
	public int numCaracEmbal()
	{
		return vCaracEmbal.size();
	}


	/**
	* The <code>getCaracNominales</code> method returns the element i of the Vector
	* of <code>CenOpePaFuCaracNominalesData</code> elements.
	* @return The <code>CenOpePaFuCaracNominalesData</code> object.
	**/
	public CenOpePaFuCaracNominalesData getCaracNominales(int i)
	{
		// Indexes run from 0 to numCaracNominales() minus 1, in the order the request listed them.
		return (CenOpePaFuCaracNominalesData)vCaracNominales.elementAt(i);
	}


	/**
	* The <code>numFuncMinTec</code> method returns the length of the Vector
	* of <code>CenOpePaFuFuncMinTecData</code> elements.
	* @return The number of <code>CenOpePaFuFuncMinTecData</code> objects.
	**/
	public int numFuncMinTec()
	{
		return vFuncMinTec.size();
	}


	/**
	* The <code>getFuncMinTec</code> method returns the element i of the Vector
	* of <code>CenOpePaFuFuncMinTecData</code> elements.
	* @return The <code>CenOpePaFuFuncMinTecData</code> object.
	**/
	public CenOpePaFuFuncMinTecData getFuncMinTec(int i)
	{
		// Indexes run from 0 to numFuncMinTec() minus 1, in request order.
		return (CenOpePaFuFuncMinTecData)vFuncMinTec.elementAt(i);
	}


	/**
	* The <code>getDesRestriccion</code> method returns the field desRestriccion.
	* @return The field desRestriccion.
	**/
	public String getDesRestriccion()
	{
		if (desRestriccion == null) return "";
		// Both a null reference and the literal text "null" read back as "", so callers cannot
		// tell an empty value from a null one through the getter. Use isNullDesRestriccion for
		// that.
		if (desRestriccion.compareTo("null") == 0) return "";
		return desRestriccion;
	}


	/**
	* The <code>setDesRestriccion</code> method sets the field desRestriccion with a String .
	**/
	public void setDesRestriccion(String _desRestriccion)
	{
		desRestriccion = _desRestriccion;
		// Every setter, setNull included, raises the Modified flag; nothing in this class clears
		// it again. Modified is false only for a field that has never been set since construction.
		desRestriccionModified = true;
		// The Null flag records which setter was called last, not the value. Passing null here
		// still marks the field as not null.
		desRestriccionNull = false;
	}


	/**
	* The <code>setNullDesRestriccion</code> method sets the field desRestriccion to null value.
	**/
	public void setNullDesRestriccion()
	{
		desRestriccion = null;
		desRestriccionModified = true;
		desRestriccionNull = true;
	}


	/**
	* The <code>isNullDesRestriccion</code> method returns if the field desRestriccion is null or not.
	**/
	public boolean isNullDesRestriccion()
	{
		return desRestriccionNull;
	}


	/**
	* The <code>getIdPafuHidraulicas</code> method returns the field idPafuHidraulicas.
	* @return The field idPafuHidraulicas.
	**/
	public long getIdPafuHidraulicas()
	{
		return idPafuHidraulicas;
	}


	/**
	* The <code>setIdPafuHidraulicas</code> method sets the field idPafuHidraulicas with a long .
	**/
	public void setIdPafuHidraulicas(long _idPafuHidraulicas)
	{
		idPafuHidraulicas = _idPafuHidraulicas;
		idPafuHidraulicasModified = true;
		idPafuHidraulicasNull = false;
	}


	/**
	* The <code>setNullIdPafuHidraulicas</code> method sets the field idPafuHidraulicas to null value.
	**/
	public void setNullIdPafuHidraulicas()
	{
		// For primitive fields null is kept as the flag plus a 0L placeholder, so
		// getIdPafuHidraulicas returns 0 for a null id. Check isNullIdPafuHidraulicas rather than
		// testing for 0.
		idPafuHidraulicas = 0L;
		idPafuHidraulicasModified = true;
		idPafuHidraulicasNull = true;
	}


	/**
	* The <code>isNullIdPafuHidraulicas</code> method returns if the field idPafuHidraulicas is null or not.
	**/
	public boolean isNullIdPafuHidraulicas()
	{
		return idPafuHidraulicasNull;
	}


	/**
	* The <code>getCodUsuarioAct</code> method returns the field codUsuarioAct.
	* @return The field codUsuarioAct.
	**/
	public String getCodUsuarioAct()
	{
		// Returns "" for both null and the text "null"; isNullCodUsuarioAct gives the real state.
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.compareTo("null") == 0) return "";
		return codUsuarioAct;
	}


	/**
	* The <code>setCodUsuarioAct</code> method sets the field codUsuarioAct with a String .
	**/
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}


	/**
	* The <code>setNullCodUsuarioAct</code> method sets the field codUsuarioAct to null value.
	**/
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}


	/**
	* The <code>isNullCodUsuarioAct</code> method returns if the field codUsuarioAct is null or not.
	**/
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}


	/**
	* The <code>getFecHorAct</code> method returns the field fecHorAct.
	* @return The field fecHorAct.
	**/
	public Date getFecHorAct()
	{
		// Returns the value as stored. If it was set through setFecHorAct, any time part has
		// already been dropped.
		return fecHorAct;
	}


	/**
	* The <code>setFecHorAct</code> method sets the field fecHorAct with a Date .
	**/
	public void setFecHorAct(Date _fecHorAct)
	{
		// Only the date part is kept, so a value carrying a time of day loses it. Use
		// setFecHorActExtended to store the full value.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}


	/**
	* The <code>setFecHorActExtended</code> forces the date without removing hourly information.
	**/
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Stores the value untouched, time of day included, and still marks it as set and not
		// null.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}


	/**
	* The <code>setNullFecHorAct</code> method sets the field fecHorAct to null value.
	**/
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}


	/**
	* The <code>isNullFecHorAct</code> method returns if the field fecHorAct is null or not.
	**/
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}


	/**
	* The <code>getOptimistLock</code> method returns the field optimistLock.
	* @return The field optimistLock.
	**/
	public long getOptimistLock()
	{
		return optimistLock;
	}


	/**
	* The <code>setOptimistLock</code> method sets the field optimistLock with a long .
	**/
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}


	/**
	* The <code>setNullOptimistLock</code> method sets the field optimistLock to null value.
	**/
	public void setNullOptimistLock()
	{
		// A null lock reads back as 0, the same as a stored 0.
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	/**
	* The <code>isNullOptimistLock</code> method returns if the field optimistLock is null or not.
	**/
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}


	/**
	* The <code>getIdPafuTiposInforme</code> method returns the field idPafuTiposInforme.
	* @return The field idPafuTiposInforme.
	**/
	public long getIdPafuTiposInforme()
	{
		return idPafuTiposInforme;
	}


	/**
	* The <code>setIdPafuTiposInforme</code> method sets the field idPafuTiposInforme with a long .
	**/
	public void setIdPafuTiposInforme(long _idPafuTiposInforme)
	{
		idPafuTiposInforme = _idPafuTiposInforme;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = false;
	}


	/**
	* The <code>setNullIdPafuTiposInforme</code> method sets the field idPafuTiposInforme to null value.
	**/
	public void setNullIdPafuTiposInforme()
	{
		// A null report type reads back as 0; only isNullIdPafuTiposInforme tells it from a stored
		// 0.
		idPafuTiposInforme = 0L;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = true;
	}


	/**
	* The <code>isNullIdPafuTiposInforme</code> method returns if the field idPafuTiposInforme is null or not.
	**/
	public boolean isNullIdPafuTiposInforme()
	{
		return idPafuTiposInformeNull;
	}


	/**
	* The <code>getCodCentral</code> method returns the field codCentral.
	* @return The field codCentral.
	**/
	public String getCodCentral()
	{
		// Returns "" for both null and the text "null"; isNullCodCentral gives the real state.
		if (codCentral == null) return "";
		if (codCentral.compareTo("null") == 0) return "";
		return codCentral;
	}


	/**
	* The <code>setCodCentral</code> method sets the field codCentral with a String .
	**/
	public void setCodCentral(String _codCentral)
	{
		codCentral = _codCentral;
		codCentralModified = true;
		codCentralNull = false;
	}


	/**
	* The <code>setNullCodCentral</code> method sets the field codCentral to null value.
	**/
	public void setNullCodCentral()
	{
		codCentral = null;
		codCentralModified = true;
		codCentralNull = true;
	}


	/**
	* The <code>isNullCodCentral</code> method returns if the field codCentral is null or not.
	**/
	public boolean isNullCodCentral()
	{
		return codCentralNull;
	}


	/**
	* The <code>getFecHorAplicacionTs</code> method returns the field fecHorAplicacionTs.
	* @return The field fecHorAplicacionTs.
	**/
	public Timestamp getFecHorAplicacionTs()
	{
		return fecHorAplicacionTs;
	}


	/**
	* The <code>setFecHorAplicacionTs</code> method sets the field fecHorAplicacionTs with a Timestamp .
	**/
	public void setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs)
	{
		// Unlike the Date fields, the timestamp is stored without any stripping.
		fecHorAplicacionTs = _fecHorAplicacionTs;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = false;
	}


	/**
	* The <code>setNullFecHorAplicacionTs</code> method sets the field fecHorAplicacionTs to null value.
	**/
	public void setNullFecHorAplicacionTs()
	{
		fecHorAplicacionTs = null;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = true;
	}


	/**
	* The <code>isNullFecHorAplicacionTs</code> method returns if the field fecHorAplicacionTs is null or not.
	**/
	public boolean isNullFecHorAplicacionTs()
	{
		return fecHorAplicacionTsNull;
	}


	/**
	* The <code>getFecEdicion</code> method returns the field fecEdicion.
	* @return The field fecEdicion.
	**/
	public Date getFecEdicion()
	{
		return fecEdicion;
	}


	/**
	* The <code>setFecEdicion</code> method sets the field fecEdicion with a Date .
	**/
	public void setFecEdicion(Date _fecEdicion)
	{
		// As with fecHorAct, the time part is dropped here and kept only by setFecEdicionExtended.
		fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
		fecEdicionModified = true;
		fecEdicionNull = false;
	}


	/**
	* The <code>setFecEdicionExtended</code> forces the date without removing hourly information.
	**/
	public void setFecEdicionExtended(Date _fecEdicion)
	{
		fecEdicion = _fecEdicion;
		fecEdicionModified = true;
		fecEdicionNull = false;
	}


	/**
	* The <code>setNullFecEdicion</code> method sets the field fecEdicion to null value.
	**/
	public void setNullFecEdicion()
	{
		fecEdicion = null;
		fecEdicionModified = true;
		fecEdicionNull = true;
	}


	/**
	* The <code>isNullFecEdicion</code> method returns if the field fecEdicion is null or not.
	**/
	public boolean isNullFecEdicion()
	{
		return fecEdicionNull;
	}


	/**
	* The <code>getNumRevision</code> method returns the field numRevision.
	* @return The field numRevision.
	**/
	public long getNumRevision()
	{
		return numRevision;
	}


	/**
	* The <code>setNumRevision</code> method sets the field numRevision with a long .
	**/
	public void setNumRevision(long _numRevision)
	{
		numRevision = _numRevision;
		numRevisionModified = true;
		numRevisionNull = false;
	}


	/**
	* The <code>setNullNumRevision</code> method sets the field numRevision to null value.
	**/
	public void setNullNumRevision()
	{
		// A null revision reads back as 0.
		numRevision = 0L;
		numRevisionModified = true;
		numRevisionNull = true;
	}


	/**
	* The <code>isNullNumRevision</code> method returns if the field numRevision is null or not.
	**/
	public boolean isNullNumRevision()
	{
		return numRevisionNull;
	}


	/**
	* The <code>getCodUsuResponsable</code> method returns the field codUsuResponsable.
	* @return The field codUsuResponsable.
	**/
	public String getCodUsuResponsable()
	{
		// Returns "" for both null and the text "null"; isNullCodUsuResponsable gives the real
		// state.
		if (codUsuResponsable == null) return "";
		if (codUsuResponsable.compareTo("null") == 0) return "";
		return codUsuResponsable;
	}


	/**
	* The <code>setCodUsuResponsable</code> method sets the field codUsuResponsable with a String .
	**/
	public void setCodUsuResponsable(String _codUsuResponsable)
	{
		codUsuResponsable = _codUsuResponsable;
		codUsuResponsableModified = true;
		codUsuResponsableNull = false;
	}


	/**
	* The <code>setNullCodUsuResponsable</code> method sets the field codUsuResponsable to null value.
	**/
	public void setNullCodUsuResponsable()
	{
		codUsuResponsable = null;
		codUsuResponsableModified = true;
		codUsuResponsableNull = true;
	}


	/**
	* The <code>isNullCodUsuResponsable</code> method returns if the field codUsuResponsable is null or not.
	**/
	public boolean isNullCodUsuResponsable()
	{
		return codUsuResponsableNull;
	}


	/**
	* The <code>getIndDesactualizado</code> method returns the field indDesactualizado.
	* @return The field indDesactualizado.
	**/
	public boolean getIndDesactualizado()
	{
		return indDesactualizado;
	}


	/**
	* The <code>setIndDesactualizado</code> method sets the field indDesactualizado with a boolean .
	**/
	public void setIndDesactualizado(boolean _indDesactualizado)
	{
		indDesactualizado = _indDesactualizado;
		indDesactualizadoModified = true;
		indDesactualizadoNull = false;
	}


	/**
	* The <code>setNullIndDesactualizado</code> method sets the field indDesactualizado to null value.
	**/
	public void setNullIndDesactualizado()
	{
		// A null indicator reads back as false; isNullIndDesactualizado is the only way to tell it
		// from a stored false.
		indDesactualizado = false;
		indDesactualizadoModified = true;
		indDesactualizadoNull = true;
	}


	/**
	* The <code>isNullIndDesactualizado</code> method returns if the field indDesactualizado is null or not.
	**/
	public boolean isNullIndDesactualizado()
	{
		return indDesactualizadoNull;
	}


	/**
	* The <code>getDesRampHorSubir</code> method returns the field desRampHorSubir.
	* @return The field desRampHorSubir.
	**/
	public String getDesRampHorSubir()
	{
		// Returns "" for both null and the text "null"; isNullDesRampHorSubir gives the real
		// state.
		if (desRampHorSubir == null) return "";
		if (desRampHorSubir.compareTo("null") == 0) return "";
		return desRampHorSubir;
	}


	/**
	* The <code>setDesRampHorSubir</code> method sets the field desRampHorSubir with a String .
	**/
	public void setDesRampHorSubir(String _desRampHorSubir)
	{
		desRampHorSubir = _desRampHorSubir;
		desRampHorSubirModified = true;
		desRampHorSubirNull = false;
	}


	/**
	* The <code>setNullDesRampHorSubir</code> method sets the field desRampHorSubir to null value.
	**/
	public void setNullDesRampHorSubir()
	{
		desRampHorSubir = null;
		desRampHorSubirModified = true;
		desRampHorSubirNull = true;
	}


	/**
	* The <code>isNullDesRampHorSubir</code> method returns if the field desRampHorSubir is null or not.
	**/
	public boolean isNullDesRampHorSubir()
	{
		return desRampHorSubirNull;
	}


	/**
	* The <code>getDesRampHorBajar</code> method returns the field desRampHorBajar.
	* @return The field desRampHorBajar.
	**/
	public String getDesRampHorBajar()
	{
		// Returns "" for both null and the text "null"; isNullDesRampHorBajar gives the real
		// state.
		if (desRampHorBajar == null) return "";
		if (desRampHorBajar.compareTo("null") == 0) return "";
		return desRampHorBajar;
	}


	/**
	* The <code>setDesRampHorBajar</code> method sets the field desRampHorBajar with a String .
	**/
	public void setDesRampHorBajar(String _desRampHorBajar)
	{
		desRampHorBajar = _desRampHorBajar;
		desRampHorBajarModified = true;
		desRampHorBajarNull = false;
	}


	/**
	* The <code>setNullDesRampHorBajar</code> method sets the field desRampHorBajar to null value.
	**/
	public void setNullDesRampHorBajar()
	{
		desRampHorBajar = null;
		desRampHorBajarModified = true;
		desRampHorBajarNull = true;
	}


	/**
	* The <code>isNullDesRampHorBajar</code> method returns if the field desRampHorBajar is null or not.
	**/
	public boolean isNullDesRampHorBajar()
	{
		return desRampHorBajarNull;
	}


	/**
	* The <code>getDesObservaciones</code> method returns the field desObservaciones.
	* @return The field desObservaciones.
	**/
	public String getDesObservaciones()
	{
		// Returns "" for both null and the text "null"; isNullDesObservaciones gives the real
		// state.
		if (desObservaciones == null) return "";
		if (desObservaciones.compareTo("null") == 0) return "";
		return desObservaciones;
	}


	/**
	* The <code>setDesObservaciones</code> method sets the field desObservaciones with a String .
	**/
	public void setDesObservaciones(String _desObservaciones)
	{
		desObservaciones = _desObservaciones;
		desObservacionesModified = true;
		desObservacionesNull = false;
	}


	/**
	* The <code>setNullDesObservaciones</code> method sets the field desObservaciones to null value.
	**/
	public void setNullDesObservaciones()
	{
		desObservaciones = null;
		desObservacionesModified = true;
		desObservacionesNull = true;
	}


	/**
	* The <code>isNullDesObservaciones</code> method returns if the field desObservaciones is null or not.
	**/
	public boolean isNullDesObservaciones()
	{
		return desObservacionesNull;
	}


	/**
	* The <code>getNumPotNomBruta</code> method returns the field numPotNomBruta.
	* @return The field numPotNomBruta.
	**/
	public double getNumPotNomBruta()
	{
		return numPotNomBruta;
	}


	/**
	* The <code>setNumPotNomBruta</code> method sets the field numPotNomBruta with a double .
	**/
	public void setNumPotNomBruta(double _numPotNomBruta)
	{
		numPotNomBruta = _numPotNomBruta;
		numPotNomBrutaModified = true;
		numPotNomBrutaNull = false;
	}


	/**
	* The <code>setNullNumPotNomBruta</code> method sets the field numPotNomBruta to null value.
	**/
	public void setNullNumPotNomBruta()
	{
		// A null power reads back as 0.0 through getNumPotNomBruta, the same as a real zero; only
		// isNullNumPotNomBruta tells them apart.
		numPotNomBruta = 0.0;
		numPotNomBrutaModified = true;
		numPotNomBrutaNull = true;
	}


	/**
	* The <code>isNullNumPotNomBruta</code> method returns if the field numPotNomBruta is null or not.
	**/
	public boolean isNullNumPotNomBruta()
	{
		return numPotNomBrutaNull;
	}


	/**
	* The <code>getNumPotNomNeta</code> method returns the field numPotNomNeta.
	* @return The field numPotNomNeta.
	**/
	public double getNumPotNomNeta()
	{
		return numPotNomNeta;
	}


	/**
	* The <code>setNumPotNomNeta</code> method sets the field numPotNomNeta with a double .
	**/
	public void setNumPotNomNeta(double _numPotNomNeta)
	{
		numPotNomNeta = _numPotNomNeta;
		numPotNomNetaModified = true;
		numPotNomNetaNull = false;
	}


	/**
	* The <code>setNullNumPotNomNeta</code> method sets the field numPotNomNeta to null value.
	**/
	public void setNullNumPotNomNeta()
	{
		// A null net power reads back as 0.0.
		numPotNomNeta = 0.0;
		numPotNomNetaModified = true;
		numPotNomNetaNull = true;
	}


	/**
	* The <code>isNullNumPotNomNeta</code> method returns if the field numPotNomNeta is null or not.
	**/
	public boolean isNullNumPotNomNeta()
	{
		return numPotNomNetaNull;
	}


	/**
	* The <code>getNumTenNomSal</code> method returns the field numTenNomSal.
	* @return The field numTenNomSal.
	**/
	public double getNumTenNomSal()
	{
		return numTenNomSal;
	}


	/**
	* The <code>setNumTenNomSal</code> method sets the field numTenNomSal with a double .
	**/
	public void setNumTenNomSal(double _numTenNomSal)
	{
		numTenNomSal = _numTenNomSal;
		numTenNomSalModified = true;
		numTenNomSalNull = false;
	}


	/**
	* The <code>setNullNumTenNomSal</code> method sets the field numTenNomSal to null value.
	**/
	public void setNullNumTenNomSal()
	{
		// A null rated output voltage reads back as 0.0.
		numTenNomSal = 0.0;
		numTenNomSalModified = true;
		numTenNomSalNull = true;
	}


	/**
	* The <code>isNullNumTenNomSal</code> method returns if the field numTenNomSal is null or not.
	**/
	public boolean isNullNumTenNomSal()
	{
		return numTenNomSalNull;
	}


	/**
	* The <code>getDesRegula</code> method returns the field desRegula.
	* @return The field desRegula.
	**/
	public String getDesRegula()
	{
		// Returns "" for both null and the text "null"; isNullDesRegula gives the real state.
		if (desRegula == null) return "";
		if (desRegula.compareTo("null") == 0) return "";
		return desRegula;
	}


	/**
	* The <code>setDesRegula</code> method sets the field desRegula with a String .
	**/
	public void setDesRegula(String _desRegula)
	{
		desRegula = _desRegula;
		desRegulaModified = true;
		desRegulaNull = false;
	}


	/**
	* The <code>setNullDesRegula</code> method sets the field desRegula to null value.
	**/
	public void setNullDesRegula()
	{
		desRegula = null;
		desRegulaModified = true;
		desRegulaNull = true;
	}


	/**
	* The <code>isNullDesRegula</code> method returns if the field desRegula is null or not.
	**/
	public boolean isNullDesRegula()
	{
		return desRegulaNull;
	}

}
