/*
 * Holds the integer codes shared by the ID card and face detection code, grouped as nested
 * interfaces so each set is read as DetectConstants.Group.NAME. The groups cover flag bits,
 * option, quality, mode, level and step values, event types, event flow codes, error codes and
 * face action types. Nothing here holds state or logic; each constant is a compile-time int that
 * callers compare against or pass on.
 */
package app.idcard;

public interface DetectConstants {
    /**
     * Each flag is a single bit, so flags combine with | and are tested with &; there is no 0x01
     * bit, and FLAG_NONE is the empty mask.
     */
    interface DetectFlags extends DetectConstants{
        //常量定义
        int FLAG_NONE               = 0x00;
        int FLAG_2                  = 0x02;
        int FLAG_4                  = 0x04;
        int FLAG_8                  = 0x08;
        int FLAG_16                  = 0x10;
        int FLAG_32                  = 0x20;
        int FLAG_64                  = 0x40;
        int FLAG_128                  = 0x80;
        int FLAG_256                  = 0x100;
        int FLAG_512                  = 0x200;
        int FLAG_1024                  = 0x400;
        int FLAG_2048                  = 0x800;
        /**
         * Covers only the bits from FLAG_32 up: 0x20|0x40|0x80|0x100|0x200|0x400|0x800 = 0xFE0
         * (4064), so FLAG_2 through FLAG_16 are left out.
         */
        int FLAG_ALL                = (FLAG_32|FLAG_64
                |FLAG_128|FLAG_256|FLAG_512|FLAG_1024|FLAG_2048);
    }
    interface OptionCode extends DetectConstants{
        //扩展参数选项码
        int OPTION_1            = 0x1;    //扩展参数类型 1
        int OPTION_2            = 0x2;    //扩展参数类型 2
        int OPTION_3            = 0x3;    //扩展参数类型 3
        int OPTION_4            = 0x4;    //扩展参数类型 4
    }
    interface QualityCode extends DetectConstants{
        //检测质量
        int QUALITY_LOW = 0x01;
        int QUALITY_MID = 0x02;
        int QUALITY_HIGH = 0x03;

    }
    interface DetectMode extends DetectConstants{
        //检测模式值
        int MODE_NONE            = 0x0;    //不检测
        int MODE_FRONT            = 0x1;    //正面检测
        int MODE_BACK            = 0x2;    //反面检测
        /**
         * Equals MODE_FRONT|MODE_BACK (0x1|0x2 = 0x3), so each side can be tested bitwise within
         * the mode.
         */
        int MODE_BOTH            = 0x3;    //正反面模式
    }
    interface DetectLevel extends DetectConstants{
        //检测精度值
        int LEVEL_0                = 0x0;    //默认级别
        int LEVEL_1                = 0x1;    //较快速度
        int LEVEL_2                = 0x2;    //中速
        int LEVEL_3                = 0x3;    //较高精度
    }

    interface DetectStep extends DetectConstants{
        //检测步骤
        int STEP_0                  = 0;	//默认
        int STEP_1                  = 1;    //边框检测
        int STEP_2                  = 2;    //边框矫正+项目格式分类+简单版文字检测
        int STEP_3                  = 3;    //图片质量评估+ 证件图关键区域处理
        int STEP_4                  = 4;    //证件图文字识别
        int STEP_5                  = 5;    //证件真伪检测
        int STEP_6                  = 6;    //证件信息校验
    }
    interface EventType extends DetectConstants {
        /**
         * Event types are consecutive from 1000, so EVENT_TYPE_n equals 999 + n.
         */
        int EVENT_TYPE_1 = 1000;
        int EVENT_TYPE_2 = 1001;
        int EVENT_TYPE_3 = 1002;
        int EVENT_TYPE_4 = 1003;
        int EVENT_TYPE_5 = 1004;
        int EVENT_TYPE_6 = 1005;
    }
    interface EventCode extends DetectConstants {
        //事件流程码：
        int EVENT_NONE         = 0x0;        //空事件动作
        /**
         * The flow codes are consecutive, 0x5208 to 0x520E, which is 21000 to 21006 in decimal.
         */
        int EVENT_INIT         = 0x5208;    //初始化操作流程码
        int EVENT_DETECT     = 0x5209;    //检测操作流程码
        int EVENT_RELEASE     = 0x520A;    //释放操作流程码
        int EVENT_PROGRESS     = 0x520B;    //检测进度流程码
        int EVENT_FINISH     = 0x520C;    //检测完成流程码
        int EVENT_CANCEL    = 0x520D;    //取消操作流程码
        int EVENT_ERROR        = 0x520E;    //错误报告流程码
    }
    interface ErrorCode extends DetectConstants {
        //错误码：
        int  RESULT_NONE     = 0;		//无结果
        /**
         * These codes run from 0x4E20 (20000) to 0x4E2F (20015); IdCardDetector.normalizeResult
         * maps native results from 0 through 20000 to 0 and returns the absolute value of anything
         * else.
         */
        int  ERR_INIT        = 0x4E20;	//初始化失败
        int  ERR_CREATE        = 0x4E21;	//创建失败
        int  ERR_DETECT        = 0x4E22;	//检测失败
        int  ERR_RELEASE    = 0x4E23;	//释放失败
        int  ERR_NO_FACE    = 0x4E24;	//未检测到人脸
        int  ERR_IMAGE    	= 0x4E25;	//图片异常，大小或数据
        int  ERR_PARAM    	= 0x4E26;	//参数异常 （检测级别或检测模式）
        int  ERR_LICENSE    = 0x4E27;	//授权失败或无效
        int  ERR_MEMORY     = 0x4E28;	//资源分配失败
        int  ERR_TIMEOUT    = 0x4E29;	//超时
        int  ERR_FORMAT     = 0x4E2A;	//不支持的图片格式
        int  ERR_CANCEL     = 0x4E2B;	//取消操作
        int  ERR_BUSY        = 0x4E2C;	//系统忙
        int  ERR_UNKNOWN    = 0x4E2D;	//未知错误
        int  ERR_STATE        = 0x4E2E;	//非法状态
        int  ERR_FILE        = 0x4E2F;	//模型文件齐全不完整
    }
    interface ActionCode extends  DetectConstants{
        //动作类型
        int FACE_ACTION_01         = 701;	//不规范
        int FACE_ACTION_02         = 702;	//左右摇头
        int FACE_ACTION_03         = 703;	//上下点头
        int FACE_ACTION_04         = 704;	//眨眼
        int FACE_ACTION_05         = 705;	//微笑
        int FACE_ACTION_06         = 706;	//张嘴
        int FACE_ACTION_07         = 707;	//向左看
        int FACE_ACTION_08         = 708;	//向右看
        int FACE_ACTION_09         = 709;	//向上看
        int FACE_ACTION_10         = 710;	//向下看
        int FACE_ACTION_11         = 711;
        int FACE_ACTION_12         = 712;
        int FACE_ACTION_13         = 713;
        int FACE_ACTION_14         = 714;
        int FACE_ACTION_15         = 715;
        int FACE_ACTION_16         = 716;
        int FACE_ACTION_17         = 717;
        int FACE_ACTION_18         = 718;
        int FACE_ACTION_19         = 719;
        int FACE_ACTION_20         = 720;

        /**
         * Each FACE_ACTION_n equals ACTION_BASE + n, so FACE_ACTION_04 is 700 + 4 = 704, and
         * subtracting the base gives the action's index.
         */
        int ACTION_BASE         = 700;

    }
}
