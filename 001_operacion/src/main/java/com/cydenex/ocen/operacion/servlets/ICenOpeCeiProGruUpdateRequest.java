/*
 * Declares the schema of a nested request payload on the isf exchange framework, along with typed
 * read accessors for it. Each nested class extends ExchangeStructure. In its protected constructor
 * it appends an array of simple variables, child structures, or both, and keeps the index where
 * each batch starts. Its getters later read the slot at that start plus a fixed offset. The root
 * structure holds two scalar fields and three list containers, and each list holds repeatable
 * items. The items under lis_pro_modi and lis_pro_nue hold further lists of their own. Public
 * no-argument constructors fix the wire name and flags, then attach a StructureArrangerNudeImpl
 * once the definitions exist.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request contract that is also IValidable. Its five accessors have the same names and return
 * types as the getters on __CenOpeCeiProGruUpdate__, so an implementation can delegate to that
 * structure. Every accessor may throw InvalidRequest while the payload is being read.
 */
public interface ICenOpeCeiProGruUpdateRequest extends Request, IValidable
{
	/**
	 * The three list getters return container objects rather than items. Callers then use the
	 * container's count and indexed getters to walk its repeatable children.
	 */
	public LisProBorra getLisProBorra() throws InvalidRequest;
	public LisProModi getLisProModi() throws InvalidRequest;
	public LisProNue getLisProNue() throws InvalidRequest;
	public String getCodAccServ() throws InvalidRequest;
	public Long getIdSecuencialElementos() throws InvalidRequest;

	/**
	 * Root structure of the payload, registered under the name CenOpeCeiProGruUpdate. It owns the
	 * two scalar fields and one instance of each of the three list containers. The getters below
	 * rely on the order in which this constructor appends them.
	 */
	public static class __CenOpeCeiProGruUpdate__ extends ExchangeStructure
	{
		/**
		 * The parameter order here is name, repeatable, mandatory, but the superclass takes
		 * mandatory before repeatable, so the two flags are passed swapped. Every call shown
		 * passes equal values, so the swap has no effect today. The same pattern recurs in every
		 * nested class below.
		 */
		protected __CenOpeCeiProGruUpdate__(String cusName, boolean bRepetible, boolean bMandatorio)
		{
			super(cusName, bMandatorio, bRepetible);
			// The array order fixes each field's offset. cod_acc_serv is offset 0 and
			// id_secuencial_elementos is offset 1, which is exactly what getCodAccServ and
			// getIdSecuencialElementos add to the base index.
			ExchangeVariable ausVariable[] = {
				new ExchangeVariable_String("cod_acc_serv","",true),
				new ExchangeVariable_Long("id_secuencial_elementos","Campo id_secuencial_elementos correspondiente a un grupo",true)
			};
			// The value returned by appendSimpleDefinitions is kept as the base that every
			// simple-field getter adds its offset to. Offsets stay correct wherever the superclass
			// places this batch in simpleDefinitions.
			nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
			// Child structures are appended in the order borra, modi, nue, giving offsets 0, 1 and
			// 2. Reordering this array without changing the getters would make the casts in those
			// getters fail or return the wrong list.
			ExchangeStructure auconAutoCE[] = {
				new LisProBorra(),
				new LisProModi(),
				new LisProNue()
			};
			nInitialComplexDefinition = appendComplexDefinitions(auconAutoCE);
		}

		/**
		 * The call to this(...) must come first, so the definitions are fully built before the
		 * arranger is attached to the structure.
		 */
		public __CenOpeCeiProGruUpdate__()
		{
			this("CenOpeCeiProGruUpdate" ,false ,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Base indexes recorded once during construction and only read afterwards by the getters.
		 * They are per instance because each structure appends its own definitions.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		/**
		 * The list containers are built as non-repeatable, so only instance 0 is read. The cast
		 * relies on slot base + 0 holding the LisProBorra appended first in the constructor.
		 */
		public LisProBorra getLisProBorra() throws InvalidRequest
		{
			return (LisProBorra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public LisProModi getLisProModi() throws InvalidRequest
		{
			return (LisProModi)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		public LisProNue getLisProNue() throws InvalidRequest
		{
			return (LisProNue)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}

		/**
		 * Reads the first simple definition of this structure's batch. For example, if
		 * appendSimpleDefinitions returned 0, this reads simpleDefinitions[0], and
		 * getIdSecuencialElementos reads simpleDefinitions[1].
		 */
		public String getCodAccServ() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public Long getIdSecuencialElementos() throws InvalidRequest
		{
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
		}

	}

	/**
	 * List container named lis_pro_borra. Its single complex slot holds repeatable Pro items that
	 * carry only an identifier and an optimist_lock value.
	 */
	public static class LisProBorra extends ExchangeStructure
	{
		protected LisProBorra(String cusName, boolean bRepetible, boolean bMandatorio)
		{
			super(cusName, bMandatorio, bRepetible);
			ExchangeStructure auconl[] = {
				new Pro()
			};
			nInitialComplexDefinition = appendComplexDefinitions(auconl);
		}

		public LisProBorra()
		{
			this("lis_pro_borra" ,false ,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;

		/**
		 * Returns how many Pro items were received in this list by asking the slot at base + 0 for
		 * its instance count. Valid indexes for getPro therefore run from 0 to that count minus
		 * one.
		 */
		public int getProCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Reads the item at the given index from the same slot that getProCount counts. The index
		 * is not checked here, so staying inside the count is the caller's duty.
		 */
		public Pro getPro(int item) throws InvalidRequest
		{
			return (Pro)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
		}

		/**
		 * Item type of lis_pro_borra, named pro and built as repeatable. It differs from the Pro
		 * classes nested in LisProModi and LisProNue, which share the simple name but have other
		 * fields, so code must use the qualified nested name.
		 */
		public static class Pro extends ExchangeStructure
		{
			protected Pro(String cusName, boolean bRepetible, boolean bMandatorio)
			{
				super(cusName, bMandatorio, bRepetible);
				ExchangeVariable ausVariable[] = {
					new ExchangeVariable_Long("id_pro","",true),
					new ExchangeVariable_Long("optimist_lock","",true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
			}

			public Pro()
			{
				// Items pass true for both flags, while list containers pass false, false. This is
				// what makes the count and index getters on the containers meaningful.
				this("pro" ,true ,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialSimpleDefinition;

			/**
			 * Offset 0 is id_pro and offset 1 is optimist_lock, matching the order of the array in
			 * the constructor.
			 */
			public Long getIdPro() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
			}

			public Long getOptimistLock() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
			}

		}

	}

	/**
	 * List container named lis_pro_modi. Its items carry the largest field set in the payload,
	 * plus five child lists of their own.
	 */
	public static class LisProModi extends ExchangeStructure
	{
		protected LisProModi(String cusName, boolean bRepetible, boolean bMandatorio)
		{
			super(cusName, bMandatorio, bRepetible);
			ExchangeStructure auconl[] = {
				new Pro()
			};
			nInitialComplexDefinition = appendComplexDefinitions(auconl);
		}

		public LisProModi()
		{
			this("lis_pro_modi" ,false ,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;

		public int getProCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Pro getPro(int item) throws InvalidRequest
		{
			return (Pro)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
		}

		/**
		 * Item of lis_pro_modi. It holds six scalar fields and five list containers, so it
		 * combines its own values with nested lists of pas and cond entries.
		 */
		public static class Pro extends ExchangeStructure
		{
			protected Pro(String cusName, boolean bRepetible, boolean bMandatorio)
			{
				super(cusName, bMandatorio, bRepetible);
				// Field order here sets the offsets 0 to 5 used by the getters below. id_pro_gen,
				// nom_pro_gen and des_pro_gen are built with the shorter constructor that has no
				// trailing true argument, unlike the other three.
				ExchangeVariable ausVariable[] = {
					new ExchangeVariable_Long("id_pro","",true),
					new ExchangeVariable_Long("optimist_lock","",true),
					new ExchangeVariable_Long("id_pro_gen",", se inserta en CENOPE_CEI_PRO_GEN"),
					new ExchangeVariable_String("nom_pro_gen",""),
					new ExchangeVariable_String("des_pro_gen",""),
					new ExchangeVariable_Boolean("flg_act","",true)
				};
				// The simple batch is appended before the complex batch. The two bases are
				// independent, because simple and complex definitions are indexed separately.
				nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
				// The five child lists take offsets 0 to 4 in the order written: pas borra, pas
				// nue, pas modi, cond borra, cond nue. The five getters below use exactly these
				// offsets.
				ExchangeStructure auconl[] = {
					new LisPasBorra(),
					new LisPasNue(),
					new LisPasModi(),
					new LisCondBorra(),
					new LisCondNue()
				};
				// Stored separately from nInitialSimpleDefinition, because the complex getters
				// index a different collection than the simple ones.
				nInitialComplexDefinition = appendComplexDefinitions(auconl);
			}

			public Pro()
			{
				this("pro" ,true ,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			/**
			 * Like every list getter, this reads instance 0 of a non-repeatable container. The
			 * items themselves are then reached through that container's getPasCount and getPas.
			 */
			public LisPasBorra getLisPasBorra() throws InvalidRequest
			{
				return (LisPasBorra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public LisPasNue getLisPasNue() throws InvalidRequest
			{
				return (LisPasNue)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}

			public LisPasModi getLisPasModi() throws InvalidRequest
			{
				return (LisPasModi)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
			}

			public LisCondBorra getLisCondBorra() throws InvalidRequest
			{
				return (LisCondBorra)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
			}

			public LisCondNue getLisCondNue() throws InvalidRequest
			{
				return (LisCondNue)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
			}

			/**
			 * The simple getters index through simpleDefinitions from the base, so getFlgAct at
			 * offset 5 reads the sixth variable, flg_act. That is a Boolean, while the others are
			 * Long or String.
			 */
			public Long getIdPro() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
			}

			public Long getOptimistLock() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
			}

			public Long getIdProGen() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
			}

			public String getNomProGen() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
			}

			public String getDesProGen() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
			}

			public Boolean getFlgAct() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false);
			}

			/**
			 * Container named lis_pas_borra, whose repeatable Pas items carry only id_pro_pas and
			 * optimist_lock.
			 */
			public static class LisPasBorra extends ExchangeStructure
			{
				protected LisPasBorra(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisPasBorra()
				{
					this("lis_pas_borra" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getPasCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Pas getPas(int item) throws InvalidRequest
				{
					return (Pas)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * Pas here has two fields. The Pas classes in LisPasNue and LisPasModi have five
				 * and seven fields, so the three types are not interchangeable despite the shared
				 * simple name.
				 */
				public static class Pas extends ExchangeStructure
				{
					protected Pas(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("id_pro_pas","",true),
							new ExchangeVariable_Long("optimist_lock","",true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Pas()
					{
						this("pas" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					public Long getIdProPas() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public Long getOptimistLock() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

				}

			}

			/**
			 * Container named lis_pas_nue inside a lis_pro_modi item. It has the same layout as
			 * the LisPasNue nested under LisProNue, but it is a distinct class.
			 */
			public static class LisPasNue extends ExchangeStructure
			{
				protected LisPasNue(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisPasNue()
				{
					this("lis_pas_nue" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getPasCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Pas getPas(int item) throws InvalidRequest
				{
					return (Pas)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * These Pas items carry no id_pro_pas or optimist_lock. Their five fields reappear
				 * at offsets 2 to 6 of the Pas in LisPasModi.
				 */
				public static class Pas extends ExchangeStructure
				{
					protected Pas(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("ord_cal_pro_pas","",true),
							new ExchangeVariable_String("cod_tip_cal","",true),
							new ExchangeVariable_String("val_decod","",true),
							new ExchangeVariable_Long("id_par_tip",""),
							new ExchangeVariable_Long("id_par","")
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Pas()
					{
						this("pas" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					public Long getOrdCalProPas() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public String getCodTipCal() throws InvalidRequest
					{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

					public String getValDecod() throws InvalidRequest
					{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
					}

					public Long getIdParTip() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
					}

					public Long getIdPar() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
					}

				}

			}

			/**
			 * Container named lis_pas_modi, holding repeatable Pas items with the widest pas field
			 * set.
			 */
			public static class LisPasModi extends ExchangeStructure
			{
				protected LisPasModi(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisPasModi()
				{
					this("lis_pas_modi" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getPasCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Pas getPas(int item) throws InvalidRequest
				{
					return (Pas)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * The seven fields are id_pro_pas and optimist_lock followed by the five fields of
				 * LisPasNue.Pas. Each getter's offset is therefore two higher than in that class;
				 * for example, getCodTipCal uses +3 here but +1 there.
				 */
				public static class Pas extends ExchangeStructure
				{
					protected Pas(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("id_pro_pas","",true),
							new ExchangeVariable_Long("optimist_lock","",true),
							new ExchangeVariable_Long("ord_cal_pro_pas","",true),
							new ExchangeVariable_String("cod_tip_cal","",true),
							new ExchangeVariable_String("val_decod","",true),
							new ExchangeVariable_Long("id_par_tip",""),
							new ExchangeVariable_Long("id_par","")
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Pas()
					{
						this("pas" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					/**
					 * Offsets 0 to 6 follow the array order in the constructor. Inserting a field
					 * would require shifting every later getter's offset.
					 */
					public Long getIdProPas() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public Long getOptimistLock() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

					public Long getOrdCalProPas() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
					}

					public String getCodTipCal() throws InvalidRequest
					{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
					}

					public String getValDecod() throws InvalidRequest
					{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
					}

					public Long getIdParTip() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false);
					}

					public Long getIdPar() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false);
					}

				}

			}

			/**
			 * Container named lis_cond_borra, whose repeatable Cond items carry id_pro_cond and
			 * optimist_lock.
			 */
			public static class LisCondBorra extends ExchangeStructure
			{
				protected LisCondBorra(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Cond()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisCondBorra()
				{
					this("lis_cond_borra" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getCondCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Cond getCond(int item) throws InvalidRequest
				{
					return (Cond)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * This Cond type differs from the Cond in LisCondNue, which carries
				 * id_pro_tip_con_adq and id_par instead.
				 */
				public static class Cond extends ExchangeStructure
				{
					protected Cond(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("id_pro_cond","",true),
							new ExchangeVariable_Long("optimist_lock","",true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Cond()
					{
						this("cond" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					public Long getIdProCond() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public Long getOptimistLock() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

				}

			}

			/**
			 * Container named lis_cond_nue, reached from a lis_pro_modi item through getLisCondNue
			 * at complex offset 4.
			 */
			public static class LisCondNue extends ExchangeStructure
			{
				protected LisCondNue(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Cond()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisCondNue()
				{
					this("lis_cond_nue" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getCondCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Cond getCond(int item) throws InvalidRequest
				{
					return (Cond)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * Both fields are Long values read at offsets 0 and 1. The layout matches
				 * LisProNue.Pro.LisCondNue.Cond.
				 */
				public static class Cond extends ExchangeStructure
				{
					protected Cond(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("id_pro_tip_con_adq","",true),
							new ExchangeVariable_Long("id_par","",true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Cond()
					{
						this("cond" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					public Long getIdProTipConAdq() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public Long getIdPar() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

				}

			}

		}

	}

	/**
	 * List container named lis_pro_nue. Its repeatable Pro items have no id_pro or optimist_lock,
	 * and they hold only the nue-side child lists.
	 */
	public static class LisProNue extends ExchangeStructure
	{
		protected LisProNue(String cusName, boolean bRepetible, boolean bMandatorio)
		{
			super(cusName, bMandatorio, bRepetible);
			ExchangeStructure auconl[] = {
				new Pro()
			};
			nInitialComplexDefinition = appendComplexDefinitions(auconl);
		}

		public LisProNue()
		{
			this("lis_pro_nue" ,false ,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;

		public int getProCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Pro getPro(int item) throws InvalidRequest
		{
			return (Pro)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
		}

		/**
		 * Item of lis_pro_nue. Its four scalar fields are the last four of LisProModi.Pro, shifted
		 * down by two offsets, and it has two child lists instead of five.
		 */
		public static class Pro extends ExchangeStructure
		{
			protected Pro(String cusName, boolean bRepetible, boolean bMandatorio)
			{
				super(cusName, bMandatorio, bRepetible);
				// Offsets are id_pro_gen 0, nom_pro_gen 1, des_pro_gen 2 and flg_act 3. For
				// example, getFlgAct reads base + 3 here but base + 5 in LisProModi.Pro.
				ExchangeVariable ausVariable[] = {
					new ExchangeVariable_Long("id_pro_gen",", se inserta en CENOPE_CEI_PRO_GEN"),
					new ExchangeVariable_String("nom_pro_gen",""),
					new ExchangeVariable_String("des_pro_gen",""),
					new ExchangeVariable_Boolean("flg_act","",true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
				// Only two children are appended, so the complex offsets are 0 for lis_pas_nue and
				// 1 for lis_cond_nue. The first of these sits at +1 in the modi item, not +0.
				ExchangeStructure auconl[] = {
					new LisPasNue(),
					new LisCondNue()
				};
				nInitialComplexDefinition = appendComplexDefinitions(auconl);
			}

			public Pro()
			{
				this("pro" ,true ,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			/**
			 * Reads instance 0 of slot base + 0. The cast targets this class's own nested
			 * LisPasNue, not the one inside LisProModi.Pro.
			 */
			public LisPasNue getLisPasNue() throws InvalidRequest
			{
				return (LisPasNue)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public LisCondNue getLisCondNue() throws InvalidRequest
			{
				return (LisCondNue)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}

			public Long getIdProGen() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
			}

			public String getNomProGen() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
			}

			public String getDesProGen() throws InvalidRequest
			{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
			}

			public Boolean getFlgAct() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
			}

			/**
			 * Container named lis_pas_nue under a lis_pro_nue item, holding repeatable Pas entries
			 * with five fields.
			 */
			public static class LisPasNue extends ExchangeStructure
			{
				protected LisPasNue(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisPasNue()
				{
					this("lis_pas_nue" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getPasCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Pas getPas(int item) throws InvalidRequest
				{
					return (Pas)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * Field offsets 0 to 4 are ord_cal_pro_pas, cod_tip_cal, val_decod, id_par_tip and
				 * id_par, the same as LisProModi.Pro.LisPasNue.Pas.
				 */
				public static class Pas extends ExchangeStructure
				{
					protected Pas(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("ord_cal_pro_pas","",true),
							new ExchangeVariable_String("cod_tip_cal","",true),
							new ExchangeVariable_String("val_decod","",true),
							new ExchangeVariable_Long("id_par_tip",""),
							new ExchangeVariable_Long("id_par","")
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Pas()
					{
						this("pas" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					public Long getOrdCalProPas() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public String getCodTipCal() throws InvalidRequest
					{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

					public String getValDecod() throws InvalidRequest
					{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
					}

					public Long getIdParTip() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
					}

					public Long getIdPar() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
					}

				}

			}

			/**
			 * Container named lis_cond_nue under a lis_pro_nue item. The getCondCount and getCond
			 * pair reads the single complex slot at base + 0.
			 */
			public static class LisCondNue extends ExchangeStructure
			{
				protected LisCondNue(String cusName, boolean bRepetible, boolean bMandatorio)
				{
					super(cusName, bMandatorio, bRepetible);
					ExchangeStructure auconl[] = {
						new Cond()
					};
					nInitialComplexDefinition = appendComplexDefinitions(auconl);
				}

				public LisCondNue()
				{
					this("lis_cond_nue" ,false ,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				private int nInitialComplexDefinition;

				public int getCondCount() throws InvalidRequest
				{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Cond getCond(int item) throws InvalidRequest
				{
					return (Cond)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(item);
				}

				/**
				 * Leaf item of the lis_pro_nue branch. It has no child structures, so only a
				 * simple base index is kept.
				 */
				public static class Cond extends ExchangeStructure
				{
					protected Cond(String cusName, boolean bRepetible, boolean bMandatorio)
					{
						super(cusName, bMandatorio, bRepetible);
						ExchangeVariable ausVariable[] = {
							new ExchangeVariable_Long("id_pro_tip_con_adq","",true),
							new ExchangeVariable_Long("id_par","",true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(ausVariable);
					}

					public Cond()
					{
						this("cond" ,true ,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}

					private int nInitialSimpleDefinition;

					/**
					 * Offset 0 is id_pro_tip_con_adq and offset 1 is id_par. Both are read as Long
					 * from this item's own batch of simple definitions.
					 */
					public Long getIdProTipConAdq() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public Long getIdPar() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

				}

			}

		}

	}

}
