/*
 * Reads the request for cen_ope_in_in_modify_estado: a root holding a repeatable modify_estado
 * list, where each entry has a fecha_bloqueo date and six single-instance children (incidencia id,
 * estado codigo, descripcion texto, usuario_responsable codigo, fecha valor, optimist_lock value).
 * Each getter finds its child by adding a fixed offset to the index that appendComplexDefinitions
 * or appendSimpleDefinitions returned. The order of the constructor arrays therefore decides which
 * getter reads which child. Date getters convert raw values to server time using the user id from
 * currentSession(). A session with a user must be in place for the reading thread before any date
 * is read. Every exists method maps InvalidRequest to false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

public interface ICenOpeInInModifyEstadoRequest extends isf.servlets.Request, isf.servlets.IValidable 
{

	public int getModifyEstadoCount() throws isf.servlets.InvalidRequest;
	public ModifyEstado getModifyEstado(int index) throws isf.servlets.InvalidRequest;
	public boolean existsModifyEstado();

	static class 
	__CenOpeInInModifyEstado__ 
		extends isf.servlets.ExchangeStructure3 
	{
		/**
		 * Index at which this root's complex definitions begin; the modify_estado list sits at
		 * offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Static, so one Session is shared by every instance of this class; the date getters in
		 * ModifyEstado fall back to it when the current thread has no session of its own.
		 */
		static isf.servlets.Session SESSION = new isf.servlets.Session() {
        	protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
        	}
    	};

		/**
		 * An InheritableThreadLocal, so a thread created after writeSession starts with its
		 * parent's session; threads created earlier do not see it.
		 */
		private static final ThreadLocal<isf.servlets.Session> CURRENT_SESSION = new InheritableThreadLocal<isf.servlets.Session>();

		/**
		 * Returns the session set on this thread, or inherited by it, and otherwise the shared
		 * static SESSION.
		 */
		private static isf.servlets.Session currentSession() {
			isf.servlets.Session session = CURRENT_SESSION.get();
			return session != null ? session : SESSION;
		}
    	
 		
		protected __CenOpeInInModifyEstado__ (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new ModifyEstado ()
				};
			// Stores where this structure's definitions start, because the getters address
			// children relative to it rather than from zero.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
 		public __CenOpeInInModifyEstado__ ()
 		{
			// Builds the root as neither repeatable nor mandatory. The delegated constructor has
			// already appended the modify_estado definition when the arranger is attached on the
			// next line.
			this("cen_ope_in_in_modify_estado", false, false);
			
	 		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		} 
		 
		/**
		 * Assigns the static field and the session of the current thread; date conversions on this
		 * thread use the latter.
		 */
		void writeSession(isf.servlets.Session session) {
			this.SESSION = session;
			CURRENT_SESSION.set(session);
		}
		
		/**
		 * Goes through currentSession(), so it returns the thread's session when there is one, not
		 * necessarily the one last stored in the static field.
		 */
		isf.servlets.Session readSession() {
			return currentSession();
		}
	

		public int getModifyEstadoCount() throws isf.servlets.InvalidRequest
		{
			// Returns how many modify_estado entries the request carries; callers iterate from 0
			// to this count minus one with getModifyEstado.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public ModifyEstado getModifyEstado(int index) throws isf.servlets.InvalidRequest
		{
			return (ModifyEstado) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}
		/**
		 * Returns false both for an empty list and for a request that fails to read, so it cannot
		 * tell the two apart.
		 */
		public boolean existsModifyEstado() {
			try {
				return (getModifyEstadoCount()>0);
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}
	
	} 
	
	static class 
	ModifyEstado
		extends isf.servlets.ExchangeStructure3 
	{
		/**
		 * Start index of fecha_bloqueo among the simple definitions, read at offset 0 by
		 * getFechaBloqueo.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start index of the six children; getters add 0 to 5 in the order they are listed in the
		 * constructor.
		 */
		private int nInitialComplexDefinition;

 		
		protected ModifyEstado (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_DateTime("fecha_bloqueo", "")
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			// The position in this array is the offset each getter uses: incidencia 0, estado 1,
			// descripcion 2, usuario_responsable 3, fecha 4, optimist_lock 5. Inserting an element
			// here shifts every later getter.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Incidencia (),
				new Estado (),
				new Descripcion (),
				new UsuarioResponsable (),
				new Fecha (),
				new OptimistLock ()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
 		public ModifyEstado ()
 		{
			// Marked repeatable (true) and not mandatory, which is why the root exposes it by
			// count and index.
			this("modify_estado", true, false);
			
	 		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		} 
		 

		public Incidencia getIncidencia() throws isf.servlets.InvalidRequest
		{
			// Reads instance 0 only, since each child is declared non-repeatable.
			return (Incidencia) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		/**
		 * Gives false when the child is absent (null) and also when reading it throws
		 * InvalidRequest.
		 */
		public boolean existsIncidencia() {
			try {
				return getIncidencia() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 		
		public Estado getEstado() throws isf.servlets.InvalidRequest
		{
			return (Estado) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsEstado() {
			try {
				return getEstado() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 		
		public Descripcion getDescripcion() throws isf.servlets.InvalidRequest
		{
			return (Descripcion) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}
		public boolean existsDescripcion() {
			try {
				return getDescripcion() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 		
		public UsuarioResponsable getUsuarioResponsable() throws isf.servlets.InvalidRequest
		{
			return (UsuarioResponsable) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}
		public boolean existsUsuarioResponsable() {
			try {
				return getUsuarioResponsable() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 		
		public Fecha getFecha() throws isf.servlets.InvalidRequest
		{
			return (Fecha) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
		}
		public boolean existsFecha() {
			try {
				return getFecha() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 		
		public OptimistLock getOptimistLock() throws isf.servlets.InvalidRequest
		{
			return (OptimistLock) readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
		}
		public boolean existsOptimistLock() {
			try {
				return getOptimistLock() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 		
		/**
		 * The raw date is converted to server time for the user held in the current thread's
		 * session, so that session must hold a user before this is called.
		 */
		public java.util.Date getFechaBloqueo() throws isf.servlets.InvalidRequest
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false), __CenOpeInInModifyEstado__.currentSession().getUser().getId());
		}
		/**
		 * Only InvalidRequest is caught, so an exception thrown by the time-zone conversion or
		 * session lookup in getFechaBloqueo passes through unchanged.
		 */
		public boolean existsFechaBloqueo() {
			try {
				return getFechaBloqueo() != null;
			} catch (isf.servlets.InvalidRequest ire) {
				return false;
			}
		}

 
    	public static class 
		Incidencia
			extends isf.servlets.ExchangeStructure3 
		{

			/**
			 * Start index of the id field within this structure's fields.
			 */
			private int nInitialField;
			

			protected Incidencia (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				isf.servlets.ExchangeVariable[] fields = {
					new isf.servlets.ExchangeVariable_Long("id", "", true)
					};
				nInitialField = appendFields(fields);
			}

 			public Incidencia ()
 			{
				this("incidencia", false, false);
				
	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}

				public long getId() throws isf.servlets.InvalidRequest {
				// Unboxes the value to a primitive long, so callers never receive null here.
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
				}
		
				/**
				 * Checks only that getId completes without InvalidRequest; a null test is
				 * impossible because the result is a primitive.
				 */
				public boolean existsId() {
				try {
					getId();
					return true;
				} catch (isf.servlets.InvalidRequest ire) {
					return false;
				}
			}

	}

    	public static class 
		Estado
			extends isf.servlets.ExchangeStructure3 
		{

			private int nInitialField;
			

			protected Estado (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				isf.servlets.ExchangeVariable[] fields = {
					new isf.servlets.ExchangeVariable_Long("codigo", "", true)
					};
				nInitialField = appendFields(fields);
			}

 			public Estado ()
 			{
				this("estado", false, false);
				
	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}

				public long getCodigo() throws isf.servlets.InvalidRequest {
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
				}
		
				public boolean existsCodigo() {
				try {
					getCodigo();
					return true;
				} catch (isf.servlets.InvalidRequest ire) {
					return false;
				}
			}

	}

    	public static class 
		Descripcion
			extends isf.servlets.ExchangeStructure3 
		{

			private int nInitialField;
			

			protected Descripcion (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				isf.servlets.ExchangeVariable[] fields = {
					new isf.servlets.ExchangeVariable_String("texto", "", true)
					};
				nInitialField = appendFields(fields);
			}

 			public Descripcion ()
 			{
				this("descripcion", false, false);
				
	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}

				public String getTexto() throws isf.servlets.InvalidRequest {
				// Read with the flag false and returned as a String, so an absent value reaches
				// the caller as whatever readFieldValue gives back, which existsTexto tests
				// against null.
				return (String) readFieldValue(fields[nInitialField + 0], false);
				}
		
				public boolean existsTexto() {
				try {
					return getTexto() != null;
				} catch (isf.servlets.InvalidRequest ire) {
					return false;
				}
			}

	}

    	public static class 
		UsuarioResponsable
			extends isf.servlets.ExchangeStructure3 
		{

			private int nInitialField;
			

			protected UsuarioResponsable (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				isf.servlets.ExchangeVariable[] fields = {
					new isf.servlets.ExchangeVariable_String("codigo", "", true)
					};
				nInitialField = appendFields(fields);
			}

 			public UsuarioResponsable ()
 			{
				this("usuario_responsable", false, false);
				
	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}

				public String getCodigo() throws isf.servlets.InvalidRequest {
				// Same pattern as Descripcion: the String is returned without unboxing, and
				// existsCodigo treats null as absent.
				return (String) readFieldValue(fields[nInitialField + 0], false);
				}
		
				public boolean existsCodigo() {
				try {
					return getCodigo() != null;
				} catch (isf.servlets.InvalidRequest ire) {
					return false;
				}
			}

	}

    	public static class 
		Fecha
			extends isf.servlets.ExchangeStructure3 
		{

			private int nInitialField;
			

			protected Fecha (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				isf.servlets.ExchangeVariable[] fields = {
					new isf.servlets.ExchangeVariable_DateTime("valor", "", true)
					};
				nInitialField = appendFields(fields);
			}

 			public Fecha ()
 			{
				this("fecha", false, false);
				
	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}

				/**
				 * Same conversion as fecha_bloqueo: the result depends on the user currently in
				 * the current thread's session.
				 */
				public java.util.Date getValor() throws isf.servlets.InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+0],false), __CenOpeInInModifyEstado__.currentSession().getUser().getId());
				}
		
				/**
				 * Returns false for a null converted date as well as for InvalidRequest; other
				 * exceptions from the conversion are not caught.
				 */
				public boolean existsValor() {
				try {
					return getValor() != null;
				} catch (isf.servlets.InvalidRequest ire) {
					return false;
				}
			}

	}

    	public static class 
		OptimistLock
			extends isf.servlets.ExchangeStructure3 
		{

			private int nInitialField;
			

			protected OptimistLock (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				
				isf.servlets.ExchangeVariable[] fields = {
					new isf.servlets.ExchangeVariable_Long("value", "", true)
					};
				nInitialField = appendFields(fields);
			}

 			public OptimistLock ()
 			{
				this("optimist_lock", false, false);
				
	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}

				public long getValue() throws isf.servlets.InvalidRequest {
				// Returns the lock value as a primitive long, unboxed like the id in Incidencia.
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
				}
		
				/**
				 * Returns true whenever getValue completes, whatever number it returns.
				 */
				public boolean existsValue() {
				try {
					getValue();
					return true;
				} catch (isf.servlets.InvalidRequest ire) {
					return false;
				}
			}

	}


}
}
