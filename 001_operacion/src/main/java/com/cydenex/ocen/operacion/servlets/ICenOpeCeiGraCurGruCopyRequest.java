package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request side of the curve group copy service. Each getX throws InvalidRequest when the read
 * fails, while the matching existsX turns that failure into false. Callers can probe with existsX
 * before reading, or unbox a Boolean safely.
 */
public interface ICenOpeCeiGraCurGruCopyRequest
	extends Request, IValidable
{
	/**
	   * Returns the structure for read.
	   * @roseuid 3FA0C0DB01FE
	   */
public DatOri getDatOri() throws InvalidRequest;
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DB01FF
		  */
public boolean existsDatOri();
		public DatDes getDatDes() throws InvalidRequest;
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0040
		  */
public boolean existsDatDes();
	
	
	public java.lang.Boolean getEjecutarRecal() throws InvalidRequest;
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0042
		  */
public boolean existsEjecutarRecal();
	
	
	public java.lang.Boolean getDataReady() throws InvalidRequest;
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0043
		  */
public boolean existsDataReady();
	
	
	public java.lang.String getKey() throws InvalidRequest;
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0045
		  */
public boolean existsKey();
	
	
	public java.lang.Boolean getFlgSystemBusy() throws InvalidRequest;
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0047
		  */
public boolean existsFlgSystemBusy();
		
	/**
	 * Root request structure. It declares four simple fields and two nested structures, dat_ori
	 * and dat_des, and reads each one back by its position.
	 */
	static class __CenOpeCeiGraCurGruCopy__	extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Offset returned when the simple fields were appended. Every simple getter reads the
		 * inherited definitions at this offset plus the field's position in the constructor's
		 * array.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Offset of the first complex definition. getDatOri reads at this offset plus 0 and
		 * getDatDes at this offset plus 1.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Static field held per thread; a thread started from it, such as the background copy, starts
		 * with its session. The date getters of DatOri and DatDes read the user id from here.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};

		//# ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ DEFINE THE CONSTRUCTOR
		protected __CenOpeCeiGraCurGruCopy__ (String strName, boolean bRepeatable, boolean bMandatory) {
			// The fields and structures appended below fix the offsets that every getter depends
			// on.
			super (strName, bRepeatable, bMandatory);
			//# ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ CONFIGURE FIELDS
			ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
					new ExchangeVariable_Boolean ("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true),
					new ExchangeVariable_Boolean ("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
					new ExchangeVariable_String ("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida"),
					new ExchangeVariable_Boolean ("flg_system_busy", "Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true")
	};
			// Array order is the getter contract: ejecutar_recal +0, data_ready +1, key +2,
			// flg_system_busy +3. Inserting or reordering entries shifts every getter after the
			// change. Only ejecutar_recal is built with the extra true argument.
			nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

			//# ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ CONFIGURE COMPLEX FIELDS
			ExchangeStructure [] complexDefinitions = new ExchangeStructure []{
					new DatOri (),
					new DatDes ()
	};
			// DatOri must stay first and DatDes second, matching the +0 and +1 used by their
			// getters.
			nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	
	
		}

		//# ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
		public __CenOpeCeiGraCurGruCopy__ () {
			// The root is named CenOpeCeiGraCurGruCopy and passes false for both repeatable and
			// mandatory. The arranger is set only after the chained constructor has appended all
			// definitions.
			this("CenOpeCeiGraCurGruCopy", false, false);
			//# ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ CONFIGURE AUTOMATIC ARRANGER
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		//# ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ DEFINE THE READERS AND WRITERS
	
	
		/**
		  * @roseuid 3FA85BBD01DD
		  */
		void writeSession(Session session) 
		{
			// Replaces the calling thread's session for all instances, not only this one. It therefore
			// changes the user id that every later date conversion in DatOri and DatDes uses.
			SESSION.set(session);
		}

		/**
		  * @roseuid 3FA7FFB202AC
		  */
		Session readSession() 
		{
			return SESSION.get();
		}
		
		
		/**
		   * Returns the structure for read.
		   * @roseuid 3FA0C0DF0048
		   */
		public DatOri getDatOri() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getDatOri()
			return (DatOri)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getDatOri()
		}

		/**
		   * @roseuid 3FA0C0DF0049
		   */
		public boolean existsDatOri()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsDatOri()
			try{
				// True only when a dat_ori instance could be read and is non-null.
				return getDatOri() != null;
			}
			catch(InvalidRequest ex){
				// A failed read is reported as absence, so this method never throws
				// InvalidRequest.
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsDatOri()
		}
		
		/**
		   * Returns the structure for read.
		   * @roseuid 3FA23F12011F
		   */
		public DatDes getDatDes() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getDatDes()
			return (DatDes)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getDatDes()
		}

		/**
		   * @roseuid 3FA23F120121
		   */
		public boolean existsDatDes()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsDatDes()
			try{
				return getDatDes() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsDatDes()
		}
	
	
	/**
	 * Reads simple field +0, ejecutar_recal. It returns a Boolean wrapper that may be null, so
	 * check existsEjecutarRecal before unboxing.
	 */
	public java.lang.Boolean getEjecutarRecal() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getEjecutarRecal()
			return (java.lang.Boolean)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 0], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getEjecutarRecal()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF005E
		  */
	public boolean existsEjecutarRecal()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsEjecutarRecal()
			try{
				// Present means the read succeeded and gave a non-null value. An explicit false
				// still counts as present.
				return getEjecutarRecal() != null;
			}
			catch(InvalidRequest ex){
				// InvalidRequest is swallowed here and reported as absence.
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsEjecutarRecal()
		}
		
	
	
	/**
	 * Reads simple field +1, data_ready. It may be null, so unboxing without existsDataReady can
	 * fail.
	 */
	public java.lang.Boolean getDataReady() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getDataReady()
			return (java.lang.Boolean)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 1], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getDataReady()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0065
		  */
	public boolean existsDataReady()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsDataReady()
			try{
				return getDataReady() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsDataReady()
		}
		
	
	
	/**
	 * Reads simple field +2, key. Null when the field is absent.
	 */
	public java.lang.String getKey() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getKey()
			return (java.lang.String)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 2], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getKey()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0069
		  */
	public boolean existsKey()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsKey()
			try{
				return getKey() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsKey()
		}
		
	
	
	/**
	 * Reads simple field +3, flg_system_busy. This getter applies no default, so an absent field
	 * comes back as null.
	 */
	public java.lang.Boolean getFlgSystemBusy() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getFlgSystemBusy()
			return (java.lang.Boolean)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 3], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.getFlgSystemBusy()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF006B
		  */
	public boolean existsFlgSystemBusy()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsFlgSystemBusy()
			try{
				return getFlgSystemBusy() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__.existsFlgSystemBusy()
		}
		
	
	
	
	}

	/**
	 * Origin block dat_ori. Its simple fields are read by position, and fec_cop is converted to
	 * server time before it is returned.
	 */
	static class DatOri extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Offset of this block's own simple fields. Each getter adds a fixed position of 0 to 4 to
		 * it.
		 */
		private int nInitialSimpleDefinition;
		
		//# ICenOpeCeiGraCurGruCopyRequest.DatOri DEFINE THE CONSTRUCTOR
		protected DatOri (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);
			//# ICenOpeCeiGraCurGruCopyRequest.DatOri CONFIGURE FIELDS
			ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
					new ExchangeVariable_Long ("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true),
					new ExchangeVariable_Long ("id_gra_fam", "", true),
					new ExchangeVariable_Long ("id_ser", "si se desean copiar todas las series"),
					new ExchangeVariable_Long ("id_gra", ""),
					new ExchangeVariable_DateTime ("fec_cop", "", true)
	};
			// Order fixes the getters: id_secuencial_elementos +0, id_gra_fam +1, id_ser +2,
			// id_gra +3, fec_cop +4. id_secuencial_elementos, id_gra_fam and fec_cop are built
			// with the extra true argument.
			nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
		}

		//# ICenOpeCeiGraCurGruCopyRequest.DatOri DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
		public DatOri () {
			// Structure name dat_ori; it must match the name given to this block in the request.
			this("dat_ori", false, false);
			//# ICenOpeCeiGraCurGruCopyRequest.DatOri CONFIGURE AUTOMATIC ARRANGER
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		//# ICenOpeCeiGraCurGruCopyRequest.DatOri DEFINE THE READERS AND WRITERS
	
	
	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdSecuencialElementos()
			return (java.lang.Long)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 0], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdSecuencialElementos()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0076
		  */
	public boolean existsIdSecuencialElementos()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdSecuencialElementos()
			try{
				// Null-check only. A stored value of 0 still counts as present.
				return getIdSecuencialElementos() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdSecuencialElementos()
		}
		
	
	
	public java.lang.Long getIdGraFam() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdGraFam()
			return (java.lang.Long)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 1], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdGraFam()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF0077
		  */
	public boolean existsIdGraFam()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdGraFam()
			try{
				return getIdGraFam() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdGraFam()
		}
		
	
	
	/**
	 * Reads position +2, id_ser. It may be null; the field's description ties absence to copying
	 * all series.
	 */
	public java.lang.Long getIdSer() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdSer()
			return (java.lang.Long)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 2], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdSer()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA4F8CB0219
		  */
	public boolean existsIdSer()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdSer()
			try{
				return getIdSer() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdSer()
		}
		
	
	
	public java.lang.Long getIdGra() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdGra()
			return (java.lang.Long)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 3], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.getIdGra()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA5876E0016
		  */
	public boolean existsIdGra()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdGra()
			try{
				return getIdGra() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.existsIdGra()
		}
		
	
	
	/**
	 * Position +4 is read and then passed through the time zone helper. The user id comes from the
	 * per-thread SESSION, so the session written by writeSession must be in place before this call.
	 */
	public java.util.Date getFecCop() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.getFecCop()
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate (
						    (java.util.Date)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 4], false),
						    __CenOpeCeiGraCurGruCopy__.SESSION.get().getUser().getId()
						);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.getFecCop()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FDFC59600FF
		  */
	public boolean existsFecCop()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatOri.existsFecCop()
			try{
				// Calls the converting getter, so it also depends on the per-thread session. Only
				// InvalidRequest is caught; any other exception from the conversion propagates.
				return getFecCop() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatOri.existsFecCop()
		}
		
	
	
	
	}

	
	/**
	 * Destination block dat_des: id_secuencial_elementos +0, id_gra_fam +1, fec_ini_cop +2,
	 * fec_fin_cop +3.
	 */
	static class DatDes extends isf.servlets.ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		
		//# ICenOpeCeiGraCurGruCopyRequest.DatDes DEFINE THE CONSTRUCTOR
		protected DatDes (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bRepeatable, bMandatory);
			//# ICenOpeCeiGraCurGruCopyRequest.DatDes CONFIGURE FIELDS
			ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
					new ExchangeVariable_Long ("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true),
					new ExchangeVariable_Long ("id_gra_fam", "si se desea crear una nueva familia"),
					new ExchangeVariable_DateTime ("fec_ini_cop", "", true),
					new ExchangeVariable_DateTime ("fec_fin_cop", "")
	};
			// Any change to the array above must be matched by the position each getter adds to
			// this offset.
			nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
		}

		//# ICenOpeCeiGraCurGruCopyRequest.DatDes DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
		public DatDes () {
			// Structure name dat_des; it must match the name given to this block in the request.
			this("dat_des", false, false);
			//# ICenOpeCeiGraCurGruCopyRequest.DatDes CONFIGURE AUTOMATIC ARRANGER
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		//# ICenOpeCeiGraCurGruCopyRequest.DatDes DEFINE THE READERS AND WRITERS
	
	
	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.getIdSecuencialElementos()
			return (java.lang.Long)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 0], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.getIdSecuencialElementos()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF007D
		  */
	public boolean existsIdSecuencialElementos()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.existsIdSecuencialElementos()
			try{
				return getIdSecuencialElementos() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.existsIdSecuencialElementos()
		}
		
	
	
	/**
	 * Reads position +1, id_gra_fam. It may be null; the field's description ties this field to
	 * creating a new family.
	 */
	public java.lang.Long getIdGraFam() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.getIdGraFam()
			return (java.lang.Long)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 1], false);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.getIdGraFam()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FA0C0DF007E
		  */
	public boolean existsIdGraFam()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.existsIdGraFam()
			try{
				return getIdGraFam() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.existsIdGraFam()
		}
		
	
	
	/**
	 * Position +2 is converted with the user id from the per-thread SESSION, the same way as
	 * fec_cop.
	 */
	public java.util.Date getFecIniCop() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.getFecIniCop()
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate (
						   (java.util.Date)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 2], false),
						   __CenOpeCeiGraCurGruCopy__.SESSION.get().getUser().getId()
						  );
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.getFecIniCop()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FDFC59600DF
		  */
	public boolean existsFecIniCop()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.existsFecIniCop()
			try{
				return getFecIniCop() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.existsFecIniCop()
		}
		
	
	
	/**
	 * Position +3 is read and converted in the same way. fec_fin_cop is built without the extra
	 * true argument, so the value may be absent.
	 */
	public java.util.Date getFecFinCop() throws InvalidRequest
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.getFecFinCop()
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate (
					(java.util.Date)readFieldValue (simpleDefinitions [nInitialSimpleDefinition + 3], false),
					__CenOpeCeiGraCurGruCopy__.SESSION.get().getUser().getId()
					);
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.getFecFinCop()
		}
		/**
		  * Returns <code>true</code> if there is some data in this field<br>associated with some data and <code>false</code> if there<br>isn't any associated data.
		  * @roseuid 3FDFC5950163
		  */
	public boolean existsFecFinCop()
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyRequest.DatDes.existsFecFinCop()
			try{
				// Besides a null value, only InvalidRequest yields false; runtime exceptions from
				// the conversion are not caught.
				return getFecFinCop() != null;
			}
			catch(InvalidRequest ex){
				return false;
			}
			//# END ICenOpeCeiGraCurGruCopyRequest.DatDes.existsFecFinCop()
		}
		
	
	
	
	}
}
