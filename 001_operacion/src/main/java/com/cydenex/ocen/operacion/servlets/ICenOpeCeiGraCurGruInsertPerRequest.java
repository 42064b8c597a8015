/*
 * Defines the typed, read-only view of the CenOpeCeiGraCurGruInsertPer request. The root holds
 * four simple fields and one lis_cur_nue structure. lis_cur_nue holds a repeatable cur list, and
 * each cur holds a lis_tra structure with a repeatable tra list of numeric values. Every structure
 * registers its definitions in its constructor and keeps the base indices returned by
 * appendSimpleDefinitions and appendComplexDefinitions. Each getter then reads at that base plus a
 * fixed offset that follows the array order. The root owns a per-thread Session, which cur reads
 * to convert fec_ini_val_ts into a server date.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Each getter may throw InvalidRequest. Its paired exists method returns false instead, both for
 * that exception and for a null value.
 */
public interface ICenOpeCeiGraCurGruInsertPerRequest extends Request,IValidable
{
	public LisCurNue getLisCurNue() throws InvalidRequest;
	public boolean existsLisCurNue();
	public Boolean getEjecutarRecal() throws InvalidRequest;
	public boolean existsEjecutarRecal();
	public Boolean getDataReady() throws InvalidRequest;
	public boolean existsDataReady();
	public String getKey() throws InvalidRequest;
	public boolean existsKey();
	public Boolean getFlgSystemBusy() throws InvalidRequest;
	public boolean existsFlgSystemBusy();

	static class __CenOpeCeiGraCurGruInsertPer__ extends ExchangeStructure3
	{		
		/**
		 * Base index for the simple fields. The getters below add offsets 0 to 3 in the order of
		 * the simpleDefinitions array.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index for the complex children. Only lis_cur_nue is registered, at offset 0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * The field is static, so there is one Session per thread, shared by all instances, and
		 * Cur reads it directly. Threads started from a thread that holds a value begin with that
		 * same Session. A thread that never wrote one gets a fresh Session from initialValue.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};

		protected __CenOpeCeiGraCurGruInsertPer__(java.lang.String name,boolean bRepeatable,boolean bMandatory)
		{
			super(name,bRepeatable,bMandatory);
			// This array order fixes the getter offsets: ejecutar_recal 0, data_ready 1, key 2,
			// flg_system_busy 3. Inserting or reordering an entry means updating every later
			// offset.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				 new ExchangeVariable_Boolean("ejecutar_recal","Indicador de si se desea lanzar el Recálculo",true)
				,new ExchangeVariable_Boolean("data_ready","Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido")
				,new ExchangeVariable_String("key","Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
				,new ExchangeVariable_Boolean("flg_system_busy","Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				 new LisCurNue()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * The delegated constructor registers all definitions before the arranger is written. The
		 * root is created with both bRepeatable and bMandatory set to false.
		 */
		public __CenOpeCeiGraCurGruInsertPer__()
		{
			this("CenOpeCeiGraCurGruInsertPer",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));		
		}

		/**
		 * The value stays on this thread until it is overwritten, so the thread serving a request
		 * must write its own session before dates are read.
		 */
		void writeSession(Session session)
		{
			THREAD_SESSION.set(session);
		}
		Session readSession()
		{
			return THREAD_SESSION.get();
		}

		/**
		 * Reads only instance 0, which matches lis_cur_nue being built as non-repeatable.
		 */
		public LisCurNue getLisCurNue() throws InvalidRequest
		{
			return (LisCurNue)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * bExists is always overwritten, either by the null test or by the catch, so its initial
		 * true never reaches the caller.
		 */
		public boolean existsLisCurNue()
		{
			boolean bExists = true;
			try
			{
				bExists = getLisCurNue() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

		public Boolean getEjecutarRecal() throws InvalidRequest
		{
			// Offset 0 is ejecutar_recal. The cast depends on the ExchangeVariable_Boolean placed
			// at that slot.
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public boolean existsEjecutarRecal()
		{
			boolean bExists = true;
			try
			{
				bExists = getEjecutarRecal() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

		public Boolean getDataReady() throws InvalidRequest
		{
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
		}

		public boolean existsDataReady()
		{
			boolean bExists = true;
			try
			{
				bExists = getDataReady() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

		public String getKey() throws InvalidRequest
		{
			// Offset 2 is key, the only String at the root.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
		}

		public boolean existsKey()
		{
			boolean bExists = true;
			try
			{
				bExists = getKey() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

		public Boolean getFlgSystemBusy() throws InvalidRequest
		{
			// Offset 3 is flg_system_busy, the last simple field of the root.
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
		}

		public boolean existsFlgSystemBusy()
		{
			boolean bExists = true;
			try
			{
				bExists = getFlgSystemBusy() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

	}

	/**
	 * Holds id_gra_fam_con and val_par_gra_cur, plus the repeatable cur list, which is read
	 * through count and index accessors.
	 */
	static class LisCurNue extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		protected LisCurNue(java.lang.String name,boolean bRepeatable,boolean bMandatory)
		{
			super(name,bRepeatable,bMandatory);
			// Offsets are id_gra_fam_con 0 and val_par_gra_cur 1.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				 new ExchangeVariable_Long("id_gra_fam_con","",true)
				,new ExchangeVariable_String("val_par_gra_cur","",true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				 new Cur()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCurNue()
		{
			this("lis_cur_nue",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));		
		}

		/**
		 * This count bounds getCur. For example, with 3 entries the valid indexes are 0, 1 and 2.
		 */
		public int getCurCount()  throws InvalidRequest{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

		public Cur getCur(int nIndex)  throws InvalidRequest{
			return (Cur)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
      }

		/**
		 * An empty cur list and an unreadable one both give false.
		 */
		public boolean existsCur(){
			try{
				return getCurCount() > 0;
			}catch(InvalidRequest ir){
				return false;
			}
		}

		public Long getIdGraFamCon() throws InvalidRequest
		{
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public boolean existsIdGraFamCon()
		{
			boolean bExists = true;
			try
			{
				bExists = getIdGraFamCon() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

		public String getValParGraCur() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
		}

		public boolean existsValParGraCur()
		{
			boolean bExists = true;
			try
			{
				bExists = getValParGraCur() != null;
			}
			catch(InvalidRequest invalidRequest)
			{
				bExists = false;
			}
			return bExists;
		}

		/**
		 * A repeatable entry, built as ("cur", true, false), with a flag, a start timestamp and a
		 * single lis_tra child.
		 */
		public static class Cur extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			protected Cur(java.lang.String name,boolean bRepeatable,boolean bMandatory)
			{
				super(name,bRepeatable,bMandatory);
				// Offsets are flg_gra_cur_on 0 and fec_ini_val_ts 1.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					 new ExchangeVariable_Boolean("flg_gra_cur_on","",true)
					,new ExchangeVariable_DateTime("fec_ini_val_ts","",true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
				{
					 new LisTra()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Cur()
			{
				this("cur",true,false);
				writeArranger(new StructureArrangerNudeImpl2(this));		
			}

			public LisTra getLisTra() throws InvalidRequest
			{
				// Reads only instance 0, since lis_tra is built as non-repeatable.
				return (LisTra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsLisTra()
			{
				boolean bExists = true;
				try
				{
					bExists = getLisTra() != null;
				}
				catch(InvalidRequest invalidRequest)
				{
					bExists = false;
				}
				return bExists;
			}

			public Boolean getFlgGraCurOn() throws InvalidRequest
			{
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
			}

			public boolean existsFlgGraCurOn()
			{
				boolean bExists = true;
				try
				{
					bExists = getFlgGraCurOn() != null;
				}
				catch(InvalidRequest invalidRequest)
				{
					bExists = false;
				}
				return bExists;
			}

			/**
			 * The received value goes through CenBdiTimeZoneHelper with the user id from the
			 * session written on the current thread. The session must therefore be written before
			 * this getter or existsFecIniValTs is called.
			 */
			public Date getFecIniValTs() throws InvalidRequest
			{
				// Java evaluates both arguments before convertToServerDate runs, so the session
				// user is looked up even when the field value is null. Any exception from that
				// chain other than InvalidRequest is not caught by existsFecIniValTs.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false), __CenOpeCeiGraCurGruInsertPer__.THREAD_SESSION.get().getUser().getId());
			}

			/**
			 * This check runs the same time-zone conversion, so it depends on the session as well.
			 */
			public boolean existsFecIniValTs()
			{
				boolean bExists = true;
				try
				{
					bExists = getFecIniValTs() != null;
				}
				catch(InvalidRequest invalidRequest)
				{
					bExists = false;
				}
				return bExists;
			}

			/**
			 * Wraps the repeatable tra list and has no simple fields, so only a complex base index
			 * is kept.
			 */
			public static class LisTra extends ExchangeStructure3
			{
				private int nInitialComplexDefinition;
				protected LisTra(java.lang.String name,boolean bRepeatable,boolean bMandatory)
				{
					super(name,bRepeatable,bMandatory);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						 new Tra()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisTra()
				{
					this("lis_tra",false,false);
					writeArranger(new StructureArrangerNudeImpl2(this));		
				}

				/**
				 * This count bounds getTra, the same way getCurCount bounds getCur.
				 */
				public int getTraCount()  throws InvalidRequest{
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public Tra getTra(int nIndex)  throws InvalidRequest{
					return (Tra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
				}

				public boolean existsTra(){
					try{
						return getTraCount() > 0;
					}catch(InvalidRequest ir){
						return false;
					}
				}

				/**
				 * A repeatable entry, built as ("tra", true, false), holding only simple fields,
				 * so there is no complex base index.
				 */
				public static class Tra extends ExchangeStructure3
				{
					private int nInitialSimpleDefinition;
					protected Tra(java.lang.String name,boolean bRepeatable,boolean bMandatory)
					{
						super(name,bRepeatable,bMandatory);
						// Offsets are ord_cur_tra 0, lim_inf_par_x 1, lim_sup_par_x 2,
						// coe_gra_cur_tra_a 3, coe_gra_cur_tra_b 4 and coe_gra_cur_tra_c 5. Only
						// ord_cur_tra is given the third constructor argument.
						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							 new ExchangeVariable_Long("ord_cur_tra","",true)
							,new ExchangeVariable_Double("lim_inf_par_x","")
							,new ExchangeVariable_Double("lim_sup_par_x","")
							,new ExchangeVariable_Double("coe_gra_cur_tra_a","")
							,new ExchangeVariable_Double("coe_gra_cur_tra_b","")
							,new ExchangeVariable_Double("coe_gra_cur_tra_c","")
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					}

					public Tra()
					{
						this("tra",true,false);
						writeArranger(new StructureArrangerNudeImpl2(this));		
					}

					public Long getOrdCurTra() throws InvalidRequest
					{
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
					}

					public boolean existsOrdCurTra()
					{
						boolean bExists = true;
						try
						{
							bExists = getOrdCurTra() != null;
						}
						catch(InvalidRequest invalidRequest)
						{
							bExists = false;
						}
						return bExists;
					}

					public Double getLimInfParX() throws InvalidRequest
					{
						// The result is a boxed Double, so unboxing a null throws
						// NullPointerException. Check existsLimInfParX first, and do the same for
						// the other Double fields.
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
					}

					public boolean existsLimInfParX()
					{
						boolean bExists = true;
						try
						{
							bExists = getLimInfParX() != null;
						}
						catch(InvalidRequest invalidRequest)
						{
							bExists = false;
						}
						return bExists;
					}

					public Double getLimSupParX() throws InvalidRequest
					{
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
					}

					public boolean existsLimSupParX()
					{
						boolean bExists = true;
						try
						{
							bExists = getLimSupParX() != null;
						}
						catch(InvalidRequest invalidRequest)
						{
							bExists = false;
						}
						return bExists;
					}

					public Double getCoeGraCurTraA() throws InvalidRequest
					{
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
					}

					public boolean existsCoeGraCurTraA()
					{
						boolean bExists = true;
						try
						{
							bExists = getCoeGraCurTraA() != null;
						}
						catch(InvalidRequest invalidRequest)
						{
							bExists = false;
						}
						return bExists;
					}

					public Double getCoeGraCurTraB() throws InvalidRequest
					{
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
					}

					public boolean existsCoeGraCurTraB()
					{
						boolean bExists = true;
						try
						{
							bExists = getCoeGraCurTraB() != null;
						}
						catch(InvalidRequest invalidRequest)
						{
							bExists = false;
						}
						return bExists;
					}

					public Double getCoeGraCurTraC() throws InvalidRequest
					{
						// Offset 5 is the last slot, so a field appended after coe_gra_cur_tra_c
						// would use offset 6.
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false);
					}

					public boolean existsCoeGraCurTraC()
					{
						boolean bExists = true;
						try
						{
							bExists = getCoeGraCurTraC() != null;
						}
						catch(InvalidRequest invalidRequest)
						{
							bExists = false;
						}
						return bExists;
					}

				}
			}
		}
	}

}
