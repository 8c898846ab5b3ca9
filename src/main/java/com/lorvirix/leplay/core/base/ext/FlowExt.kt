package com.lorvirix.leplay.core.base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 通过 flow 倒计时
 */
fun countDownCoroutines(
    total: Int, //总数，从 total 减到 0
    scope: CoroutineScope,  //用于调用 flow{} 的作用域
    onTick: (Int) -> Unit,  //每一秒要做什么
    onStart: (() -> Unit)? = null,  //开始倒计时要做什么
    onFinish: (() -> Unit)? = null, //倒计时结束要做什么
): Job {

    // This emits total+1 values, each followed by a 1 s delay. For example, total=3 ticks 3, 2, 1,
    // 0 over about 4 s. A negative total emits nothing, but onStart and onFinish still run.
    return flow {
        //发送从 total 递减的数字
        for (i in total downTo 0) {
            //发送每次的值
            emit(i)
            //延迟 1 秒，进行每秒回调
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Main)   //上游切换协程到主线程
        //onStart 在协程开始之前执行
        .onStart {
            onStart?.invoke()
        }
        .onCompletion { //无论是执行完毕，还是抛出异常，都会走到这里
            // This also runs when the returned Job is cancelled.
            onFinish?.invoke()
        }
        .onEach {   //每当上游发送数据的时候，会回调这里，数据值从 total 递减到 0
            onTick.invoke(it)
        }
        .launchIn(scope)    //切换到目标作用域上
}
