/*
 * Declares the layout of one request as a tree of isf.servlets ExchangeStructure3 subclasses,
 * rooted at __CenOpePDRSendReport__, and gives typed read-only access to the values it holds. Each
 * structure's protected constructor registers its simple fields and child structures with the base
 * class and keeps the starting index the base class returns. Every getter then reads at that index
 * plus a fixed offset, so the order of the definition arrays is what ties a getter to its field.
 * List holders such as the RegList classes and Destinatarios read repeatable children by count and
 * position. The one piece of shared state is the thread-scoped SESSION, whose user id getFecHorIni
 * in CenOpePDRIncidence2 needs, so a session has to be written on the reading thread before those
 * dates are read.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract for the root structure: it extends isf.servlets.Request and IValidable and
 * declares the same getter and exists pairs that __CenOpePDRSendReport__ defines. The real layout
 * lives in the nested static classes. __CenOpePDRSendReport__ extends ExchangeStructure3 and does
 * not list this interface among its supertypes.
 */
public interface ICenOpePDRSendReportRequest extends isf.servlets.Request, isf.servlets.IValidable
{
	/**
	 * Root structure, named "CenOpePDRSendReport" by its public constructor. It holds ten string
	 * fields and ten child structures. Each child is read as the single instance at position 0,
	 * and the thread-scoped SESSION declared here is shared with the nested Incidence2 rows.
	 */
	public static class __CenOpePDRSendReport__
		extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Position at which the ten simple definitions start in the base class's list, as reported
		 * by appendSimpleDefinitions. The string getters add 0 to 9 to it, so getLogoPath uses +0
		 * and getMensaje uses +9.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Position reported by appendComplexDefinitions for the ten child structures. The child
		 * getters add 0 to 9 in array order, so getCenOpePDRGetLoadCurve reads slot +0 and
		 * getDestinatarios reads slot nInitialComplexDefinition + 9.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Static but held per thread, so one Session per thread serves every instance of this
		 * structure and the nested classes that read it. writeSession replaces it for this thread.
		 * CenOpePDRIncidence2.RegList.Reg.getFecHorIni takes the user id from whichever session is
		 * stored here at the moment it is called. The anonymous subclass makes initialValue return
		 * a new Session.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); } };
		/**
		 * Builds and registers the definitions but installs no arranger. The public constructor
		 * installs one after delegating here, so a subclass that calls this constructor directly
		 * has to call writeArranger itself.
		 */
		protected __CenOpePDRSendReport__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Position in this array is the offset the getters use. For example, "remitente" is
			// entry 7 and getRemitente reads nInitialSimpleDefinition + 7. Inserting an entry
			// anywhere but the end moves every later getter onto its neighbour's value. The first
			// eight entries pass a third argument true, while asunto and mensaje do not.
			ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("logo_path", "", true)
				,	new ExchangeVariable_String("fecha_parte", "", true)
				,	new ExchangeVariable_String("central_id", "", true)
				,	new ExchangeVariable_String("service_graph", "", true)
				,	new ExchangeVariable_String("fec_hor_solicitud", "", true)
				,	new ExchangeVariable_String("des_central", "", true)
				,	new ExchangeVariable_String("fecha_formateada", "", true)
				,	new ExchangeVariable_String("remitente", "", true)
				,	new ExchangeVariable_String("asunto", "")
				,	new ExchangeVariable_String("mensaje", "")
			};
			// Keeps the base position returned for this batch; none of the getters assume it is
			// zero.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Each child is created through its own public constructor, so it already carries its
			// wire name and arranger when registered here. As with the simple fields, position
			// sets the getter offset, from CenOpePDRGetLoadCurve at 0 to Destinatarios at 9.
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetLoadCurve()
				,	new ICenOpePDRSendReportRequest.CENOPEMETPDRCOMENTARIO()
				,	new ICenOpePDRSendReportRequest.CenOpePDRIncidence2()
				,	new ICenOpePDRSendReportRequest.CenOpePDRGetOperationHours()
				,	new ICenOpePDRSendReportRequest.CenOpePDRGetConsumption()
				,	new ICenOpePDRSendReportRequest.CenOpePDRGetLevelTanks()
				,	new ICenOpePDRSendReportRequest.CenOpePDRGetAuxLevelTanks()
				,	new ICenOpePDRSendReportRequest.CenOpePDRGetLoadedCisterns()
				,	new ICenOpePDRSendReportRequest.CenOpePDRGetDailyProduction()
				,	new ICenOpePDRSendReportRequest.Destinatarios()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Fixes the wire name "CenOpePDRSendReport" with both flags false; the protected
		 * constructor names these flags bRepeatable and bMandatory. The arranger is created only
		 * after all definitions have been appended by the delegated constructor.
		 */
		public __CenOpePDRSendReport__()
		{
			this("CenOpePDRSendReport", false, false);
			// StructureArrangerNudeImpl2 receives this instance itself. The same pairing appears
			// at the end of the public constructor of each nested structure below.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		/**
		 * Passing null stores null for this thread. A later getFecHorIni on the same thread would
		 * then end in NullPointerException when getUser is called on the stored value.
		 */
		void writeSession(Session session)
		{
			// Package-private. It sets the static field for the calling thread, so the new
			// session is seen through every instance on that thread.
			SESSION.set(session);
		}
		/**
		 * A thread created by one that already holds a value starts with that same Session object,
		 * because SESSION is an InheritableThreadLocal. The result is null only if null was
		 * written, since a thread with nothing stored gets a new Session on first get.
		 */
		Session readSession()
		{
			// Returns the calling thread's value, which may have been written through any other
			// instance on that thread.
			return SESSION.get();
		}
		/**
		 * Looks up the child registered at offset 0 and returns its first instance, cast to
		 * CenOpePDRGetLoadCurve. The sibling getters below differ only in offset and cast type.
		 * Any failure of the lookup reaches the caller as the declared InvalidRequest.
		 */
		public CenOpePDRGetLoadCurve getCenOpePDRGetLoadCurve() throws InvalidRequest
		{
			return ((CenOpePDRGetLoadCurve)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		/**
		 * Treats both a null instance and an InvalidRequest from the getter as absent, so callers
		 * can test for the child without a try block. Other exceptions still propagate. The same
		 * shape repeats for each child and field below.
		 */
		public boolean existsCenOpePDRGetLoadCurve()
		{
			try
			{
				return (getCenOpePDRGetLoadCurve() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 1, the CENOPEMETPDRCOMENTARIO child. Its single Row is reached through
		 * getCENOPEQRYPDRCOMENTARIO().getRow().
		 */
		public CENOPEMETPDRCOMENTARIO getCENOPEMETPDRCOMENTARIO() throws InvalidRequest
		{
			return ((CENOPEMETPDRCOMENTARIO)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0));
		}
		public boolean existsCENOPEMETPDRCOMENTARIO()
		{
			try
			{
				return (getCENOPEMETPDRCOMENTARIO() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 2. Dates read from this child's rows pass through getFecHorIni, which needs this
		 * thread's SESSION set first.
		 */
		public CenOpePDRIncidence2 getCenOpePDRIncidence2() throws InvalidRequest
		{
			return ((CenOpePDRIncidence2)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0));
		}
		public boolean existsCenOpePDRIncidence2()
		{
			try
			{
				return (getCenOpePDRIncidence2() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 3, the third entry after the load curve and comment children.
		 */
		public CenOpePDRGetOperationHours getCenOpePDRGetOperationHours() throws InvalidRequest
		{
			return ((CenOpePDRGetOperationHours)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0));
		}
		public boolean existsCenOpePDRGetOperationHours()
		{
			try
			{
				return (getCenOpePDRGetOperationHours() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 4. This getter and the four after it, up to CenOpePDRGetDailyProduction at offset
		 * 8, follow the order of the complex array in the constructor.
		 */
		public CenOpePDRGetConsumption getCenOpePDRGetConsumption() throws InvalidRequest
		{
			return ((CenOpePDRGetConsumption)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0));
		}
		public boolean existsCenOpePDRGetConsumption()
		{
			try
			{
				return (getCenOpePDRGetConsumption() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 5, CenOpePDRGetLevelTanks, whose rows share the eleven-field layout of
		 * CenOpePDRGetConsumption.
		 */
		public CenOpePDRGetLevelTanks getCenOpePDRGetLevelTanks() throws InvalidRequest
		{
			return ((CenOpePDRGetLevelTanks)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0));
		}
		public boolean existsCenOpePDRGetLevelTanks()
		{
			try
			{
				return (getCenOpePDRGetLevelTanks() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public CenOpePDRGetAuxLevelTanks getCenOpePDRGetAuxLevelTanks() throws InvalidRequest
		{
			return ((CenOpePDRGetAuxLevelTanks)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0));
		}
		public boolean existsCenOpePDRGetAuxLevelTanks()
		{
			try
			{
				return (getCenOpePDRGetAuxLevelTanks() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 7. Offset 6 above is CenOpePDRGetAuxLevelTanks, so the auxiliary entry sits
		 * between the two tank-related children.
		 */
		public CenOpePDRGetLoadedCisterns getCenOpePDRGetLoadedCisterns() throws InvalidRequest
		{
			return ((CenOpePDRGetLoadedCisterns)readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0));
		}
		public boolean existsCenOpePDRGetLoadedCisterns()
		{
			try
			{
				return (getCenOpePDRGetLoadedCisterns() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public CenOpePDRGetDailyProduction getCenOpePDRGetDailyProduction() throws InvalidRequest
		{
			return ((CenOpePDRGetDailyProduction)readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0));
		}
		public boolean existsCenOpePDRGetDailyProduction()
		{
			try
			{
				return (getCenOpePDRGetDailyProduction() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 9, the last child. Destinatarios is itself a list, so a caller checks
		 * existsDestinatario on the result to know whether any entries are present.
		 */
		public Destinatarios getDestinatarios() throws InvalidRequest
		{
			return ((Destinatarios)readFinalStructureForRead(nInitialComplexDefinition + 9).readInstance(0));
		}
		public boolean existsDestinatarios()
		{
			try
			{
				return (getDestinatarios() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * The simpleDefinitions indexed here is an inherited field, not the constructor's local
		 * array of the same name, which is out of scope in this method. Offset 0 is counted from
		 * nInitialSimpleDefinition, the position reported for this batch.
		 */
		public String getLogoPath() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
		}
		/**
		 * Returns false for a null value or when the read throws InvalidRequest. An empty string
		 * still counts as present, because only null is tested.
		 */
		public boolean existsLogoPath()
		{
			try
			{
				return (getLogoPath() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public String getFechaParte() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
		}
		public boolean existsFechaParte()
		{
			try
			{
				return (getFechaParte() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 2, "central_id". The value is returned as a String; this accessor does no numeric
		 * conversion.
		 */
		public String getCentralId() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
		}
		public boolean existsCentralId()
		{
			try
			{
				return (getCentralId() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public String getServiceGraph() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
		}
		public boolean existsServiceGraph()
		{
			try
			{
				return (getServiceGraph() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 4, "fec_hor_solicitud". It is read as a plain String, so unlike fec_hor_ini in
		 * CenOpePDRIncidence2 no time zone conversion applies.
		 */
		public String getFecHorSolicitud() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
		}
		public boolean existsFecHorSolicitud()
		{
			try
			{
				return (getFecHorSolicitud() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public String getDesCentral() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
		}
		public boolean existsDesCentral()
		{
			try
			{
				return (getDesCentral() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public String getFechaFormateada() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
		}
		public boolean existsFechaFormateada()
		{
			try
			{
				return (getFechaFormateada() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public String getRemitente() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false));
		}
		public boolean existsRemitente()
		{
			try
			{
				return (getRemitente() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 8. asunto and mensaje are the only two root fields defined without the third true
		 * argument.
		 */
		public String getAsunto() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));
		}
		public boolean existsAsunto()
		{
			try
			{
				return (getAsunto() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Offset 9, the last simple entry. A field appended after mensaje would take offset 10 and
		 * need a matching getter here.
		 */
		public String getMensaje() throws InvalidRequest
		{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false));
		}
		public boolean existsMensaje()
		{
			try
			{
				return (getMensaje() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	};
	/**
	 * Interface view of the root's child accessors, declared in the same order as the complex
	 * definitions. An implementation has to map each one to the matching slot.
	 */
	public CenOpePDRGetLoadCurve getCenOpePDRGetLoadCurve() throws InvalidRequest;
	public boolean existsCenOpePDRGetLoadCurve();
	public CENOPEMETPDRCOMENTARIO getCENOPEMETPDRCOMENTARIO() throws InvalidRequest;
	public boolean existsCENOPEMETPDRCOMENTARIO();
	public CenOpePDRIncidence2 getCenOpePDRIncidence2() throws InvalidRequest;
	public boolean existsCenOpePDRIncidence2();
	public CenOpePDRGetOperationHours getCenOpePDRGetOperationHours() throws InvalidRequest;
	public boolean existsCenOpePDRGetOperationHours();
	public CenOpePDRGetConsumption getCenOpePDRGetConsumption() throws InvalidRequest;
	public boolean existsCenOpePDRGetConsumption();
	public CenOpePDRGetLevelTanks getCenOpePDRGetLevelTanks() throws InvalidRequest;
	public boolean existsCenOpePDRGetLevelTanks();
	public CenOpePDRGetAuxLevelTanks getCenOpePDRGetAuxLevelTanks() throws InvalidRequest;
	public boolean existsCenOpePDRGetAuxLevelTanks();
	public CenOpePDRGetLoadedCisterns getCenOpePDRGetLoadedCisterns() throws InvalidRequest;
	public boolean existsCenOpePDRGetLoadedCisterns();
	public CenOpePDRGetDailyProduction getCenOpePDRGetDailyProduction() throws InvalidRequest;
	public boolean existsCenOpePDRGetDailyProduction();
	public Destinatarios getDestinatarios() throws InvalidRequest;
	public boolean existsDestinatarios();
	/**
	 * Interface view of the ten string fields, in the order of the root's simple definitions.
	 */
	public String getLogoPath() throws InvalidRequest;
	public boolean existsLogoPath();
	public String getFechaParte() throws InvalidRequest;
	public boolean existsFechaParte();
	public String getCentralId() throws InvalidRequest;
	public boolean existsCentralId();
	public String getServiceGraph() throws InvalidRequest;
	public boolean existsServiceGraph();
	public String getFecHorSolicitud() throws InvalidRequest;
	public boolean existsFecHorSolicitud();
	public String getDesCentral() throws InvalidRequest;
	public boolean existsDesCentral();
	public String getFechaFormateada() throws InvalidRequest;
	public boolean existsFechaFormateada();
	public String getRemitente() throws InvalidRequest;
	public boolean existsRemitente();
	public String getAsunto() throws InvalidRequest;
	public boolean existsAsunto();
	public String getMensaje() throws InvalidRequest;
	public boolean existsMensaje();
	/**
	 * Structure named "CenOpePDRGetLoadCurve" with one string field, "ruta", and one RegList
	 * child. It is the only top-level child here that has a simple field of its own.
	 */
	public static class CenOpePDRGetLoadCurve
		extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base position of the "ruta" definition as returned by appendFields; the nested classes
		 * use appendFields where the root uses appendSimpleDefinitions.
		 */
		private int nInitialField;
		private int nInitialComplexDefinition;
		protected CenOpePDRGetLoadCurve(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] fields =
				{
					new ExchangeVariable_String("ruta", "")
			};
			nInitialField = appendFields(fields);
			ExchangeStructure[] complexDefinitions =
			{
					new RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetLoadCurve()
		{
			this("CenOpePDRGetLoadCurve", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Reads with false as the second argument, as do all getters here that return an object
		 * rather than a primitive long.
		 */
		public String getRuta() throws InvalidRequest
		{
			return ((String)readFieldValue(fields[nInitialField + 0], false));
		}
		public boolean existsRuta()
		{
			try
			{
				return (getRuta() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Returns the single RegList instance at position 0. The data rows are one level further
		 * down, in RegList's Reg entries.
		 */
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Holder named "regList" that is not repeatable itself. Its only child definition is the
		 * repeatable Reg, which its getters address at offset 0 before choosing an instance by
		 * position.
		 */
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetLoadCurve.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * Number of Reg instances currently held under the Reg definition. existsReg below
			 * turns a count of 0 into false.
			 */
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			/**
			 * n selects among the instances counted by getRegCount. This method adds no range
			 * check of its own, so out-of-range handling is left to readInstance.
			 */
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			/**
			 * True only when at least one Reg is present. An InvalidRequest while counting also
			 * gives false.
			 */
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * One entry of the load curve list, created with the name "reg" and the repeatable
			 * flag true, which is what allows RegList to count several. Of its nine fields,
			 * cod_central and result are Long and the rest are String.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_Long("cod_central", "", true)
						,	new ExchangeVariable_String("cod_medida", "", true)
						,	new ExchangeVariable_String("des_central", "", true)
						,	new ExchangeVariable_String("des_medida", "", true)
						,	new ExchangeVariable_String("fec_hor_valor", "")
						,	new ExchangeVariable_Long("result", "", true)
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
						,	new ExchangeVariable_String("valor", "")
					};
					// Offsets used by the getters below run from 0 for cod_central to 8 for valor,
					// in this array's order.
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				/**
				 * Returns a nullable Long read with false, unlike the long getters of the later
				 * lists, which pass true and unbox.
				 */
				public Long getCodCentral() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsCodCentral()
				{
					try
					{
						return (getCodCentral() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getCodMedida() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsCodMedida()
				{
					try
					{
						return (getCodMedida() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDesCentral() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 2], false));
				}
				public boolean existsDesCentral()
				{
					try
					{
						return (getDesCentral() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDesMedida() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 3], false));
				}
				public boolean existsDesMedida()
				{
					try
					{
						return (getDesMedida() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 4, "fec_hor_valor", returned as a raw String with no date parsing or time
				 * zone handling.
				 */
				public String getFecHorValor() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 4], false));
				}
				public boolean existsFecHorValor()
				{
					try
					{
						return (getFecHorValor() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 5, "result", another nullable Long.
				 */
				public Long getResult() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsResult()
				{
					try
					{
						return (getResult() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 6], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 7], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 8, the last of the nine fields; "valor" is kept as a String rather than
				 * parsed as a number.
				 */
				public String getValor() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 8], false));
				}
				public boolean existsValor()
				{
					try
					{
						return (getValor() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Structure named "CENOPE_MET_PDR_COMENTARIO" with no fields of its own and one child, which
	 * in turn holds a single non-repeatable Row. Wire names here keep upper case and underscores,
	 * while the class names drop the underscores.
	 */
	public static class CENOPEMETPDRCOMENTARIO
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CENOPEMETPDRCOMENTARIO(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CENOPEMETPDRCOMENTARIO.CENOPEQRYPDRCOMENTARIO()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CENOPEMETPDRCOMENTARIO()
		{
			this("CENOPE_MET_PDR_COMENTARIO", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Returns instance 0 of the only child definition.
		 */
		public CENOPEQRYPDRCOMENTARIO getCENOPEQRYPDRCOMENTARIO() throws InvalidRequest
		{
			return ((CENOPEQRYPDRCOMENTARIO)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsCENOPEQRYPDRCOMENTARIO()
		{
			try
			{
				return (getCENOPEQRYPDRCOMENTARIO() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Named "CENOPE_QRY_PDR_COMENTARIO". Unlike the RegList holders it offers no count,
		 * because its Row is registered as not repeatable and is read only at position 0.
		 */
		public static class CENOPEQRYPDRCOMENTARIO
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected CENOPEQRYPDRCOMENTARIO(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CENOPEMETPDRCOMENTARIO.CENOPEQRYPDRCOMENTARIO.Row()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public CENOPEQRYPDRCOMENTARIO()
			{
				this("CENOPE_QRY_PDR_COMENTARIO", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * Only the first instance is returned; no accessor here reaches a second Row.
			 */
			public Row getRow() throws InvalidRequest
			{
				return ((Row)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
			}
			public boolean existsRow()
			{
				try
				{
					return (getRow() != null);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Single Row, named "Row" with both flags false. It has four fields: a Long
			 * COD_USU_COMENTARIO and three strings.
			 */
			public static class Row
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Row(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_Long("COD_USU_COMENTARIO", "", true)
						,	new ExchangeVariable_String("DES_COMENTARIO", "", true)
						,	new ExchangeVariable_String("DES_USU_COMENTARIO", "", true)
						,	new ExchangeVariable_String("FEC_HOR_COMENTARIO_TS", "", true)
					};
					nInitialField = appendFields(fields);
				}
				public Row()
				{
					this("Row", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				/**
				 * Getter names come from the upper-case wire names with underscores removed, so
				 * COD_USU_COMENTARIO becomes getCODUSUCOMENTARIO.
				 */
				public Long getCODUSUCOMENTARIO() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsCODUSUCOMENTARIO()
				{
					try
					{
						return (getCODUSUCOMENTARIO() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDESCOMENTARIO() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDESCOMENTARIO()
				{
					try
					{
						return (getDESCOMENTARIO() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDESUSUCOMENTARIO() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 2], false));
				}
				public boolean existsDESUSUCOMENTARIO()
				{
					try
					{
						return (getDESUSUCOMENTARIO() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * FEC_HOR_COMENTARIO_TS is returned exactly as read, as a String, with no time
				 * zone conversion.
				 */
				public String getFECHORCOMENTARIOTS() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 3], false));
				}
				public boolean existsFECHORCOMENTARIOTS()
				{
					try
					{
						return (getFECHORCOMENTARIOTS() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Structure named "CenOpePDRIncidence2" holding one RegList. It is the only part of the tree
	 * whose reads depend on the thread's SESSION.
	 */
	public static class CenOpePDRIncidence2
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRIncidence2(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRIncidence2.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRIncidence2()
		{
			this("CenOpePDRIncidence2", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Same holder shape as the other RegList classes, but its Reg carries the one DateTime
		 * field in the tree.
		 */
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRIncidence2.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * Count of Reg instances. A caller iterating over the list also triggers the
			 * session-dependent date conversion for each entry whose getFecHorIni it calls.
			 */
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Repeatable entry with four strings, one DateTime (fec_hor_ini) and four Longs. All
			 * are returned as nullable objects, and fec_hor_ini is the only one transformed on
			 * read.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("des_apunte", "")
						,	new ExchangeVariable_String("des_instalacion", "")
						,	new ExchangeVariable_String("des_tipo_apunte", "")
						,	new ExchangeVariable_String("des_usuario", "")
						,	new ExchangeVariable_DateTime("fec_hor_ini", "")
						,	new ExchangeVariable_Long("id_rela_apuntes", "")
						,	new ExchangeVariable_Long("ind_comentarios", "")
						,	new ExchangeVariable_Long("ind_corregido", "")
						,	new ExchangeVariable_Long("ind_inin", "")
					};
					// Offsets run from 0 for des_apunte to 8 for ind_inin; fec_hor_ini is at 4,
					// which getFecHorIni relies on.
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getDesApunte() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsDesApunte()
				{
					try
					{
						return (getDesApunte() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDesInstalacion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDesInstalacion()
				{
					try
					{
						return (getDesInstalacion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDesTipoApunte() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 2], false));
				}
				public boolean existsDesTipoApunte()
				{
					try
					{
						return (getDesTipoApunte() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDesUsuario() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 3], false));
				}
				public boolean existsDesUsuario()
				{
					try
					{
						return (getDesUsuario() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				// Converts the received date to server time for the session user
				public Date getFecHorIni() throws InvalidRequest
				{
					// Reads the raw Date at offset 4 and passes it to convertToServerDate with the
					// id of the user in the Session held by SESSION for this thread. The session
					// is looked up on every call. A session written on another thread has no
					// effect here, and two calls on the same thread can convert differently if the
					// session is replaced between them.
					return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)readFieldValue(fields[nInitialField + 4], false)), __CenOpePDRSendReport__.SESSION.get().getUser().getId());
				}
				/**
				 * Runs the full conversion, so it needs the same thread session as the getter.
				 * Only InvalidRequest is turned into false. Whether a null raw date comes back as
				 * null is decided by convertToServerDate.
				 */
				public boolean existsFecHorIni()
				{
					try
					{
						return (getFecHorIni() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 5, "id_rela_apuntes", a nullable Long read with false.
				 */
				public Long getIdRelaApuntes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsIdRelaApuntes()
				{
					try
					{
						return (getIdRelaApuntes() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public Long getIndComentarios() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 6], false));
				}
				public boolean existsIndComentarios()
				{
					try
					{
						return (getIndComentarios() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public Long getIndCorregido() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 7], false));
				}
				public boolean existsIndCorregido()
				{
					try
					{
						return (getIndCorregido() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 8, the last field, "ind_inin".
				 */
				public Long getIndInin() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 8], false));
				}
				public boolean existsIndInin()
				{
					try
					{
						return (getIndInin() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Structure named "CenOpePDRGetOperationHours" with a RegList whose entries have two numeric
	 * fields between three strings.
	 */
	public static class CenOpePDRGetOperationHours
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRGetOperationHours(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetOperationHours.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetOperationHours()
		{
			this("CenOpePDRGetOperationHours", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetOperationHours.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Repeatable entry with five fields: dia, id_medida_dia, result_dia, sub_descripcion
			 * and sub_unidad, at offsets 0 to 4.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("dia", "")
						,	new ExchangeVariable_Long("id_medida_dia", "")
						,	new ExchangeVariable_Long("result_dia", "")
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
					};
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getDia() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsDia()
				{
					try
					{
						return (getDia() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Passes true as the second argument and unboxes the result to a primitive long,
				 * so this getter cannot return an absent value as null. If readFieldValue ever
				 * returned null here, the unboxing would throw NullPointerException.
				 */
				public long getIdMedidaDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 1], true));
				}
				/**
				 * Only calls the getter: it returns true whenever the read does not throw
				 * InvalidRequest and does not inspect the value, so a stored 0 counts as present.
				 */
				public boolean existsIdMedidaDia()
				{
					try
					{
						getIdMedidaDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 2, "result_dia", unboxed like getIdMedidaDia.
				 */
				public long getResultDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 2], true));
				}
				public boolean existsResultDia()
				{
					try
					{
						getResultDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 3], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 4], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Structure named "CenOpePDRGetConsumption". It, CenOpePDRGetLevelTanks,
	 * CenOpePDRGetAuxLevelTanks, CenOpePDRGetLoadedCisterns and CenOpePDRGetDailyProduction
	 * declare identical eleven-field Reg layouts and differ only in the name passed by their
	 * public constructors.
	 */
	public static class CenOpePDRGetConsumption
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRGetConsumption(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetConsumption.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetConsumption()
		{
			this("CenOpePDRGetConsumption", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetConsumption.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Eleven fields in a fixed order: anio, dia, three id_medida_ Longs, mes, three
			 * result_ Longs, sub_descripcion and sub_unidad. The Long entries are read back as
			 * primitive long and the rest as String.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("anio", "")
						,	new ExchangeVariable_String("dia", "")
						,	new ExchangeVariable_Long("id_medida_anio", "")
						,	new ExchangeVariable_Long("id_medida_dia", "")
						,	new ExchangeVariable_Long("id_medida_mes", "")
						,	new ExchangeVariable_String("mes", "")
						,	new ExchangeVariable_Long("result_anio", "")
						,	new ExchangeVariable_Long("result_dia", "")
						,	new ExchangeVariable_Long("result_mes", "")
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
					};
					// The getters below use offsets 0 to 10 in this order, so moving an entry
					// shifts every getter after it.
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getAnio() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsAnio()
				{
					try
					{
						return (getAnio() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDia() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDia()
				{
					try
					{
						return (getDia() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 2, "id_medida_anio", unboxed to long with true.
				 */
				public long getIdMedidaAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 2], true));
				}
				public boolean existsIdMedidaAnio()
				{
					try
					{
						getIdMedidaAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 3], true));
				}
				public boolean existsIdMedidaDia()
				{
					try
					{
						getIdMedidaDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 4. Offsets follow the array order, so id_medida_mes comes right after
				 * id_medida_dia at 3 rather than next to mes at 5.
				 */
				public long getIdMedidaMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 4], true));
				}
				public boolean existsIdMedidaMes()
				{
					try
					{
						getIdMedidaMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getMes() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsMes()
				{
					try
					{
						return (getMes() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 6, "result_anio". The exists method for it reports presence from the
				 * absence of InvalidRequest, not from the value.
				 */
				public long getResultAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 6], true));
				}
				public boolean existsResultAnio()
				{
					try
					{
						getResultAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 7], true));
				}
				public boolean existsResultDia()
				{
					try
					{
						getResultDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 8], true));
				}
				public boolean existsResultMes()
				{
					try
					{
						getResultMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 9], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 10, the last of the eleven fields; a field appended later would take 11.
				 */
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 10], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Same layout as CenOpePDRGetConsumption, under the name "CenOpePDRGetLevelTanks". These
	 * classes are separate copies, so a change to one Reg's field array does not reach the others.
	 */
	public static class CenOpePDRGetLevelTanks
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRGetLevelTanks(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetLevelTanks.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetLevelTanks()
		{
			this("CenOpePDRGetLevelTanks", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetLevelTanks.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Copy of the consumption entry layout: sub_descripcion sits at offset 9 and
			 * sub_unidad at 10, as the getters below expect.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("anio", "")
						,	new ExchangeVariable_String("dia", "")
						,	new ExchangeVariable_Long("id_medida_anio", "")
						,	new ExchangeVariable_Long("id_medida_dia", "")
						,	new ExchangeVariable_Long("id_medida_mes", "")
						,	new ExchangeVariable_String("mes", "")
						,	new ExchangeVariable_Long("result_anio", "")
						,	new ExchangeVariable_Long("result_dia", "")
						,	new ExchangeVariable_Long("result_mes", "")
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
					};
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getAnio() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsAnio()
				{
					try
					{
						return (getAnio() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDia() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDia()
				{
					try
					{
						return (getDia() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 2], true));
				}
				public boolean existsIdMedidaAnio()
				{
					try
					{
						getIdMedidaAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 3], true));
				}
				public boolean existsIdMedidaDia()
				{
					try
					{
						getIdMedidaDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 4], true));
				}
				public boolean existsIdMedidaMes()
				{
					try
					{
						getIdMedidaMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getMes() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsMes()
				{
					try
					{
						return (getMes() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 6], true));
				}
				public boolean existsResultAnio()
				{
					try
					{
						getResultAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 7], true));
				}
				public boolean existsResultDia()
				{
					try
					{
						getResultDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 8, "result_mes", the last of the three unboxed result fields.
				 */
				public long getResultMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 8], true));
				}
				public boolean existsResultMes()
				{
					try
					{
						getResultMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 9], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 10], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Same layout again, under the name "CenOpePDRGetAuxLevelTanks", registered at root offset 6.
	 */
	public static class CenOpePDRGetAuxLevelTanks
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRGetAuxLevelTanks(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetAuxLevelTanks.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetAuxLevelTanks()
		{
			this("CenOpePDRGetAuxLevelTanks", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetAuxLevelTanks.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Eleven-field entry identical in order to the other tank and consumption entries.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("anio", "")
						,	new ExchangeVariable_String("dia", "")
						,	new ExchangeVariable_Long("id_medida_anio", "")
						,	new ExchangeVariable_Long("id_medida_dia", "")
						,	new ExchangeVariable_Long("id_medida_mes", "")
						,	new ExchangeVariable_String("mes", "")
						,	new ExchangeVariable_Long("result_anio", "")
						,	new ExchangeVariable_Long("result_dia", "")
						,	new ExchangeVariable_Long("result_mes", "")
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
					};
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getAnio() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsAnio()
				{
					try
					{
						return (getAnio() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDia() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDia()
				{
					try
					{
						return (getDia() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 2], true));
				}
				public boolean existsIdMedidaAnio()
				{
					try
					{
						getIdMedidaAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 3], true));
				}
				public boolean existsIdMedidaDia()
				{
					try
					{
						getIdMedidaDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 4], true));
				}
				public boolean existsIdMedidaMes()
				{
					try
					{
						getIdMedidaMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getMes() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsMes()
				{
					try
					{
						return (getMes() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 6, unboxed; a missing value surfaces as an exception rather than as null.
				 */
				public long getResultAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 6], true));
				}
				public boolean existsResultAnio()
				{
					try
					{
						getResultAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 7], true));
				}
				public boolean existsResultDia()
				{
					try
					{
						getResultDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 8], true));
				}
				public boolean existsResultMes()
				{
					try
					{
						getResultMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 9], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 10], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Same layout under the name "CenOpePDRGetLoadedCisterns", registered at root offset 7.
	 */
	public static class CenOpePDRGetLoadedCisterns
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRGetLoadedCisterns(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetLoadedCisterns.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetLoadedCisterns()
		{
			this("CenOpePDRGetLoadedCisterns", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetLoadedCisterns.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Repeatable entry with the shared eleven-field order, anio at 0 through sub_unidad at
			 * 10.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("anio", "")
						,	new ExchangeVariable_String("dia", "")
						,	new ExchangeVariable_Long("id_medida_anio", "")
						,	new ExchangeVariable_Long("id_medida_dia", "")
						,	new ExchangeVariable_Long("id_medida_mes", "")
						,	new ExchangeVariable_String("mes", "")
						,	new ExchangeVariable_Long("result_anio", "")
						,	new ExchangeVariable_Long("result_dia", "")
						,	new ExchangeVariable_Long("result_mes", "")
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
					};
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getAnio() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsAnio()
				{
					try
					{
						return (getAnio() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDia() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDia()
				{
					try
					{
						return (getDia() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 2], true));
				}
				public boolean existsIdMedidaAnio()
				{
					try
					{
						getIdMedidaAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 3], true));
				}
				public boolean existsIdMedidaDia()
				{
					try
					{
						getIdMedidaDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 4], true));
				}
				public boolean existsIdMedidaMes()
				{
					try
					{
						getIdMedidaMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 5, "mes", kept as a String between the Long id and result groups.
				 */
				public String getMes() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsMes()
				{
					try
					{
						return (getMes() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 6], true));
				}
				public boolean existsResultAnio()
				{
					try
					{
						getResultAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 7], true));
				}
				public boolean existsResultDia()
				{
					try
					{
						getResultDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 8], true));
				}
				public boolean existsResultMes()
				{
					try
					{
						getResultMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 9], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 10], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Same layout under the name "CenOpePDRGetDailyProduction", the last of the five copies, at
	 * root offset 8.
	 */
	public static class CenOpePDRGetDailyProduction
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected CenOpePDRGetDailyProduction(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.CenOpePDRGetDailyProduction.RegList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpePDRGetDailyProduction()
		{
			this("CenOpePDRGetDailyProduction", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public RegList getRegList() throws InvalidRequest
		{
			return ((RegList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
		}
		public boolean existsRegList()
		{
			try
			{
				return (getRegList() != null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		public static class RegList
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions =
				{
						new ICenOpePDRSendReportRequest.CenOpePDRGetDailyProduction.RegList.Reg()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public RegList()
			{
				this("regList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public int getRegCount() throws InvalidRequest
			{
				return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
			}
			public Reg getReg(int n) throws InvalidRequest
			{
				return ((Reg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
			}
			public boolean existsReg()
			{
				try
				{
					return (getRegCount() > 0);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
			/**
			 * Repeatable entry with the shared eleven-field order.
			 */
			public static class Reg
				extends isf.servlets.ExchangeStructure3
			{
				private int nInitialField;
				protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields =
						{
							new ExchangeVariable_String("anio", "")
						,	new ExchangeVariable_String("dia", "")
						,	new ExchangeVariable_Long("id_medida_anio", "")
						,	new ExchangeVariable_Long("id_medida_dia", "")
						,	new ExchangeVariable_Long("id_medida_mes", "")
						,	new ExchangeVariable_String("mes", "")
						,	new ExchangeVariable_Long("result_anio", "")
						,	new ExchangeVariable_Long("result_dia", "")
						,	new ExchangeVariable_Long("result_mes", "")
						,	new ExchangeVariable_String("sub_descripcion", "", true)
						,	new ExchangeVariable_String("sub_unidad", "")
					};
					nInitialField = appendFields(fields);
				}
				public Reg()
				{
					this("reg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public String getAnio() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 0], false));
				}
				public boolean existsAnio()
				{
					try
					{
						return (getAnio() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getDia() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 1], false));
				}
				public boolean existsDia()
				{
					try
					{
						return (getDia() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 2], true));
				}
				public boolean existsIdMedidaAnio()
				{
					try
					{
						getIdMedidaAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 3], true));
				}
				public boolean existsIdMedidaDia()
				{
					try
					{
						getIdMedidaDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getIdMedidaMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 4], true));
				}
				public boolean existsIdMedidaMes()
				{
					try
					{
						getIdMedidaMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getMes() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 5], false));
				}
				public boolean existsMes()
				{
					try
					{
						return (getMes() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultAnio() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 6], true));
				}
				public boolean existsResultAnio()
				{
					try
					{
						getResultAnio();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultDia() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 7], true));
				}
				public boolean existsResultDia()
				{
					try
					{
						getResultDia();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public long getResultMes() throws InvalidRequest
				{
					return ((Long)readFieldValue(fields[nInitialField + 8], true));
				}
				public boolean existsResultMes()
				{
					try
					{
						getResultMes();
						return true;
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				public String getSubDescripcion() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 9], false));
				}
				public boolean existsSubDescripcion()
				{
					try
					{
						return (getSubDescripcion() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
				/**
				 * Offset 10, the final field of this copy.
				 */
				public String getSubUnidad() throws InvalidRequest
				{
					return ((String)readFieldValue(fields[nInitialField + 10], false));
				}
				public boolean existsSubUnidad()
				{
					try
					{
						return (getSubUnidad() != null);
					}
					catch(InvalidRequest ex)
					{
						return false;
					}
				}
			};
		};
	};
	/**
	 * Structure named "destinatarios", lower case unlike the other top-level children, holding a
	 * repeatable list of Destinatario entries that each have one email field. It is registered
	 * last among the root's children.
	 */
	public static class Destinatarios
		extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected Destinatarios(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{
					new ICenOpePDRSendReportRequest.Destinatarios.Destinatario()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public Destinatarios()
		{
			this("destinatarios", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Number of Destinatario instances. existsDestinatario treats 0 as absent.
		 */
		public int getDestinatarioCount() throws InvalidRequest
		{
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
		}
		/**
		 * n selects among the counted instances; no range check is made here.
		 */
		public Destinatario getDestinatario(int n) throws InvalidRequest
		{
			return ((Destinatario)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
		}
		/**
		 * True only when at least one entry exists; an InvalidRequest while counting gives false.
		 */
		public boolean existsDestinatario()
		{
			try
			{
				return (getDestinatarioCount() > 0);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/**
		 * Repeatable entry named "destinatario" with the single string field "email" at offset 0.
		 */
		public static class Destinatario
			extends isf.servlets.ExchangeStructure3
		{
			private int nInitialField;
			protected Destinatario(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields =
				{
					new ExchangeVariable_String("email", "")
				};
				nInitialField = appendFields(fields);
			}
			public Destinatario()
			{
				this("destinatario", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * Returns the stored String as is; this accessor applies no format check.
			 */
			public String getEmail() throws InvalidRequest
			{
				return ((String)readFieldValue(fields[nInitialField + 0], false));
			}
			public boolean existsEmail()
			{
				try
				{
					return (getEmail() != null);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}
		};
	};
};
